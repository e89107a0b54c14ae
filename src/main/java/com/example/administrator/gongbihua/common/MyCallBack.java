/*
 * Turns each HTTP answer into either a string for the subclass or an error toast.
 * parseNetworkResponse throws on a non-2xx status, and the library then routes that exception to
 * onError. A success body goes to the one-argument onResponse, and an IOException thrown there
 * also ends in onError.
 */
package com.example.administrator.gongbihua.common;

import com.example.administrator.gongbihua.MyApplication;
import com.example.administrator.gongbihua.util.LoadingCustom;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of every shop request. A success answer's body reaches onResponse(String). An error
 * answer ({"code":..., "data":"message"}) or a failed call closes the loading dialog and shows its
 * message to the user instead.
 */
public abstract class MyCallBack extends StringCallback {

    public abstract void onResponse(String response) throws IOException;

    @Override
    public boolean validateReponse(Response response, int id) {
        // Returning true lets non-2xx answers reach parseNetworkResponse, where their body can
        // supply a readable message.
        return true;
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        String body = super.parseNetworkResponse(response, id);
        if (!response.isSuccessful()) {
            String message = "请求失败：" + response.code();
            try {
                // optString keeps the status text when "data" is absent; a 500 whose body is not
                // JSON throws here and leaves "请求失败：500".
                message = new JSONObject(body).optString("data", message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            throw new IOException(message);
        }
        return body;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingCustom.dismissprogress();
        ToastUtils.showLong(MyApplication.getInstance(), e.getMessage() == null ? "网络连接失败" : e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            onResponse(response);
        } catch (IOException e) {
            // No Call is at hand here, so null is passed; onError does not read it.
            onError(null, e, id);
        }
    }
}
