/*
 * Lets a logged-in member move the account to a new phone number. The screen shows the current
 * number from the "phone" extra. It sends a verification code to the number typed in etPhone, then
 * posts that number and the entered code with the "authorization" header read from the "session"
 * preferences. onViewClicked sends each request only when its field is non-empty, and the screen
 * closes once the change request's callback answers.
 */
package com.example.administrator.gongbihua.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * 更换绑定手机：验证码发到新手机，凭验证码换绑
 */
public class ChangeBindPhoneActivity extends BaseActicvity {

    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    protected void initView() {
        // The extra is joined straight into the label, so a missing "phone" extra shows as the
        // text "null".
        tvOldPhone.setText("当前绑定手机：" + getIntent().getStringExtra("phone"));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("更换手机号");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.tv_send_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_send_code:
                // Only emptiness is tested here: any non-empty text, such as "123", is posted to
                // the code endpoint as typed.
                if (etPhone.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入新手机号！");
                    return;
                }
                sendCode();
                break;
            case R.id.tv_confirm:
                // Only the code field is checked on this tap. The phone number sent with it is
                // read from etPhone again at this moment.
                if (etCode.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入验证码！");
                    return;
                }
                changePhone();
                break;
        }
    }

    private void sendCode() {
        OkHttpUtils.post()
                .url(URL.MEMBERSSMS)
                .addParams("phone", etPhone.getText().toString())
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(ChangeBindPhoneActivity.this, "短信验证码已发送！");
                    }
                });
    }

    private void changePhone() {
        // The session header is read from the "headers" key of the "session" preferences, the same
        // key the other account screens in this package use.
        OkHttpUtils.post()
                .url(URL.MEMBERSSAFE)
                .addParams("phone", etPhone.getText().toString())
                .addParams("code", etCode.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(ChangeBindPhoneActivity.this, "修改成功！");
                        // This is the only place the screen closes after the change request, so it
                        // stays open with its input until the request answers.
                        finish();
                    }
                });
    }
}
