/*
 * Lets the user write a comment and publish it from the title bar. The publish action posts the
 * text and the intent's "pid" to the comments endpoint, then shows a toast and closes on response.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Context;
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

/**
 * 评价
 */
public class FriendEvaluationActivity extends BaseActicvity {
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
        // The right title text is made visible here and acts as the publish button.
        rightTV.setText("发表");
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at click time; empty content is not checked here.
                sendComment(etSend.getText().toString(), getIntent().getStringExtra("pid"));
            }
        });
    }

    @Override
    protected boolean needEventBus() {
        // This screen declares no EventBus subscriber methods.
        return false;
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }


    private void sendComment(String content, String pid) {
        // The same pid value is sent both as "pid" and as "objectId".
        OkHttpUtils.post()
                .url(URL.COMMENTS)
                .addParams("type", "1")
                .addParams("content", content)
                .addParams("pid", pid)
                .addParams("objectId", pid)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(FriendEvaluationActivity.this, "评论成功！");
                        finish();
                    }
                });
    }
}
