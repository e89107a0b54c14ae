/*
 * Screen where the user writes a comment and posts it. initTitle sets the title, shows the
 * right-hand title text as a post button and gives it a click handler. That handler sends the text
 * typed into et_send, with the intent's "pid" extra as objectId, to URL.COMMENTS with type "2".
 * The stored "headers" value from the "session" preferences goes in the authorization header. When
 * the callback receives a response it shows a success toast and closes the screen. The back arrow
 * just closes it.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class TeachEvaluationActivity extends BaseActicvity {


    /**
     * Filled by TeachEvaluationActivity_ViewBinding from the et_send view of the layout returned
     * by setContentViewRes.
     */
    @BindView(R.id.et_send)
    EditText etSend;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_friend_evaluation;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initTitle() {
        titleTV.setText("评价内容");
        rightTV.setText("发表");
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text and the "pid" extra are read at click time, so each tap posts whatever
                // is typed then; a missing extra is passed on as null.
                sendComment(etSend.getText().toString(), getIntent().getStringExtra("pid"));
            }
        });
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    private void sendComment(String content, String objectId) {
        // When no "headers" value is stored the request still goes out, with an empty
        // authorization header.
        SharedPreferences preferences = getSharedPreferences("session", Context.MODE_PRIVATE);
        OkHttpUtils
                .post()
                .url(URL.COMMENTS)
                .addParams("type", "2")
                .addParams("content", content)
                .addParams("objectId", objectId)
                .addHeader("authorization", preferences.getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(TeachEvaluationActivity.this, "评论成功！");
                        finish();
                    }
                });
    }
}
