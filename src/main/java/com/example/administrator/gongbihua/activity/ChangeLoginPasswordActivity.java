/*
 * Changes the member's login password from a form with the old password, the new password and a
 * repeat of the new one. onViewClicked checks the fields in a fixed order: the old and new
 * passwords must be non-empty, then the new one must equal the repeat. It shows the first rule
 * that fails as a toast. Only when every rule passes does changePassword post the old and new
 * values with the session's authorization header, and the screen closes once the callback answers.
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
 * Changes the login password of the logged-in member: the old one, then the new one twice.
 */
public class ChangeLoginPasswordActivity extends BaseActicvity {
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_confim)
    TextView tvConfim;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_change_login_password;
    }

    /**
     * Nothing is prepared here: the fields start empty and all the work happens on the confirm
     * tap.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        titleTV.setText("修改登录密码");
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
                // The repeat field is not tested for emptiness here. With a new password "abc" and
                // an empty repeat, the mismatch test below still stops the request.
                if (etOldPassword.getText().toString().equals("") || etNewPassword.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请补全信息！");
                } else if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    ToastUtils.showLong(this, "两次输入的密码不一致！");
                } else {
                    changePassword();
                }
                break;
        }
    }

    private void changePassword() {
        // Only the old and new passwords are sent. The repeat is used just for the local match
        // check.
        OkHttpUtils.post()
                .url(URL.LOGINPASSWORD)
                .addParams("oldPassword", etOldPassword.getText().toString())
                .addParams("password", etNewPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "修改成功！");
                        finish();
                    }
                });
    }
}
