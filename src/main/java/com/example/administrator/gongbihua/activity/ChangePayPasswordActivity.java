/*
 * Works in one of two modes, chosen from the "isSetPassword" value in the "session" preferences.
 * When the value is 1, the old-password row is shown and required; otherwise the row is hidden and
 * not checked. onViewClicked validates in a fixed order: required fields first, then a new
 * password of exactly six characters, then a matching repeat. Only after that does changePassword
 * post the values with the session's authorization header, so a wrong entry never reaches the
 * server.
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
 * Sets the six-digit pay password, or changes it: once one is set (isSetPassword 1 in the
 * "session" preferences) the old one is asked for too. On success the session records that a pay
 * password is set, which the payment screens check.
 */
public class ChangePayPasswordActivity extends BaseActicvity {
    @BindView(R.id.ll_old_password)
    View llOldPassword;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_confim)
    TextView tvConfim;

    /**
     * True when a pay password already exists. It is read once in initTitle, so it keeps that
     * value for the life of the screen even if the preference changes.
     */
    private boolean isSet;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_change_pay_password;
    }

    @Override
    protected void initView() {
        // Uses the isSet value worked out in initTitle. When the row is hidden, onViewClicked also
        // skips the old-password check.
        llOldPassword.setVisibility(isSet ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initTitle() {
        isSet = getSharedPreferences("session", MODE_PRIVATE).getInt("isSetPassword", 0) == 1;
        titleTV.setText(isSet ? "修改支付密码" : "设置支付密码");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_confim:
                // The old field counts only in change mode. With isSet false and the old field
                // empty, a new password "123456" with the repeat "123456" passes every test.
                if ((isSet && etOldPassword.getText().toString().equals("")) || etNewPassword.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请补全信息！");
                } else if (etNewPassword.getText().toString().length() != 6) {
                    ToastUtils.showLong(this, "支付密码须为6位数字！");
                } else if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    ToastUtils.showLong(this, "两次输入的密码不一致！");
                } else {
                    changePassword();
                }
                break;
        }
    }

    private void changePassword() {
        // In set mode the old-password field is hidden, yet its text is still sent as oldPassword.
        OkHttpUtils.post()
                .url(URL.PAYPASSWORD)
                .addParams("oldPassword", etOldPassword.getText().toString())
                .addParams("password", etNewPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // commit writes synchronously, so the flag is stored before finish hands
                        // control back to the previous screen.
                        getSharedPreferences("session", MODE_PRIVATE).edit().putInt("isSetPassword", 1).commit();
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "设置成功！");
                        finish();
                    }
                });
    }
}
