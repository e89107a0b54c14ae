/*
 * Shows the promotional system messages as a list and opens a message's text in
 * MessageDetailActivity when an item is tapped. Each onResume fetches the list from MEMBERSMESSAGE
 * with isDiscounts=1 and keeps the parsed result in messagePromotionBean. The item click handler
 * and setRead then index that result by list position. An unread item (read 0) is first marked
 * read by a PUT and opens only if the server answers code 200; an item already read opens at once.
 * Both requests send the token stored under "headers" in the "session" preferences as the
 * authorization header.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.MyApplication;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.MessageAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.MessagePromotionBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePromotionActivity extends BaseActicvity {


    @BindView(R.id.lv_list)
    ListView lvList;
    /**
     * Replaced on every load. The click handler and setRead index the same list the adapter was
     * built from, so item positions line up with the rows shown.
     */
    private MessagePromotionBean messagePromotionBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_message_promotion;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume, including the return from MessageDetailActivity, fetches the
        // read flags again after an item was marked read.
        getMessageData();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("系统消息");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }


    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    private void getMessageData() {
        OkHttpUtils.get().url(URL.MEMBERSMESSAGE)
                .addParams("isDiscounts", "1")
                .addHeader("authorization", this.getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

            @Override
            public void onResponse(String response) throws IOException {
                messagePromotionBean = new Gson().fromJson(response, MessagePromotionBean.class);
                // A new adapter is made for each response, so the list shows only the latest
                // response and does not add to the old rows.
                MessageAdapter messageAdapter = new MessageAdapter(messagePromotionBean.getData().getList(), MessagePromotionActivity.this);
                lvList.setAdapter(messageAdapter);
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                       // Read value 0 takes the mark-read path; any other value opens the detail
                       // screen directly, with the message content as the "content" extra.
                       if (messagePromotionBean.getData().getList().get(position).getRead()==0){
                           setRead(position);
                       }else {
                           Intent intent=new Intent(MessagePromotionActivity.this,MessageDetailActivity.class);
                           intent.putExtra("content",messagePromotionBean.getData().getList().get(position).getContent());
                           startActivity(intent);
                       }
                    }
                });
            }
        });
    }


    //标记已读
    private void setRead(final int position) {
        // Sends a PUT with form body read=1 to MEMBERSMESSAGE/{id}. The detail screen opens only
        // when the reply code is 200; a call that fails shows a toast.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder=new FormBody.Builder();
        builder.add("read","1");
        RequestBody body=builder.build();
        Request request=new Request.Builder()
                .url(URL.MEMBERSMESSAGE+"/"+messagePromotionBean.getData().getList().get(position).getId())
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .put(body)
                .build();
        Call call=okHttpClient.newCall(request);
        // enqueue runs the request off the main thread and calls back on an OkHttp worker thread,
        // which is why the toasts below go through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(MessagePromotionActivity.this, "网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once; the whole text is taken here and then parsed as
                // JSON.
                String responseBody=response.body().string();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBody);
                    // optInt yields 0 when "code" is missing or not a number, so the comparison
                    // becomes "0" against "200" and falls to the error branch; a reply of
                    // {"code":200} gives "200" and opens the detail.
                    String code= jsonObject.optInt("code")+"";
                    if (code.equals("200")){
                        Intent intent=new Intent(MessagePromotionActivity.this,MessageDetailActivity.class);
                        intent.putExtra("content",messagePromotionBean.getData().getList().get(position).getContent());
                        startActivity(intent);
                    }else {
                        // For any other code, the server's "data" field is shown as the message,
                        // on the main thread.
                        final String message = jsonObject.optString("data");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong(MessagePromotionActivity.this, message);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged; no toast appears and the
                    // detail screen does not open.
                    e.printStackTrace();
                }
            }
        });
    }
}
