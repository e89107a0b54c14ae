/*
 * Shows a help screen that fetches a question list from the server and displays it in a ListView.
 * The BaseActicvity hooks supply the layout and title. initView starts the request, and the
 * response callback builds a QuestionAdapter from the parsed data and attaches it to lvList.
 */
package com.example.administrator.gongbihua.activity;

import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.QuestionAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.QuestionBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class ShopContentActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    ListView lvList;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        getShopContent();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("帮助功能");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Bound to the back icon; closing the activity is its only action.
     */
    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Sends a GET to URL.QUESTIONS with the stored session token as the authorization header; when
     * nothing is saved under "headers" in the "session" preferences, the header value is an empty
     * string.
     */
    private void getShopContent() {
        OkHttpUtils.get().url(URL.QUESTIONS)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The whole response body is parsed as one QuestionBean, and its data list
                        // becomes the adapter's contents, replacing any adapter set earlier.
                        QuestionBean bean = new Gson().fromJson(response, QuestionBean.class);
                        QuestionAdapter adapter = new QuestionAdapter(bean.getData(), ShopContentActivity.this);
                        lvList.setAdapter(adapter);
                    }
                });
    }
}
