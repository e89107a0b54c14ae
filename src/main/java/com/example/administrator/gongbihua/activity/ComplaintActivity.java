/*
 * Lets the user type a complaint and post it to the complaint endpoint, with a title-bar link to
 * the record screen. A confirm tap checks that the text box is not empty and then calls
 * sendComplain. That method posts the text with an authorization header read from the "session"
 * shared preferences. When a response arrives it shows a toast and closes the screen.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.MyApplication;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class ComplaintActivity extends BaseActicvity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        // titleTV and rightTV belong to the base activity, and the right-hand text is made visible
        // here because it is the entry point to ComplaintRecordActivity.
        titleTV.setText("投诉申请");
        rightTV.setText("记录");
        rightTV.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves the back, record and confirm taps and picks the action by view id.
     */
    @OnClick({R.id.title_back_iv, R.id.title_right_tv, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                Intent intent = new Intent(ComplaintActivity.this, ComplaintRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_confirm:
                // Only an exactly empty string is rejected, so text made only of spaces passes and
                // is posted.
                if(etContent.getText().toString().equals("")){
                    ToastUtils.showLong(ComplaintActivity.this,"请描述您遇到的问题！");
                }else{
                    sendComplain();
                }
                break;
        }
    }

    private void sendComplain() {
        OkHttpUtils
                .post()
                .url(URL.COMPLAIN)
                .addParams("content", etContent.getText().toString())
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(ComplaintActivity.this,"提交成功！");
                        finish();
                    }
                });
    }
}
