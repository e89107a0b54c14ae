/*
 * Taps reach onViewClicked, which switches on the view id to close this screen, open another one,
 * or call login(). login() is the only path here that talks to the server. The token it saves is
 * what MessageActivity sends as its authorization header.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.LoginBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.SetEvent;
import com.example.administrator.gongbihua.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * Login by phone number and password, with the same links as the SMS login it switches to. On
 * success it stores the session (isLogin, headers, userId, isSetPassword) and posts SetEvent
 * before closing.
 */
public class LoginActivity extends BaseActicvity {
    @BindView(R.id.ll_back)
    AutoLinearLayout llBack;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_find_password)
    TextView tvFindPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_fast_login)
    TextView tvFastLogin;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {

    }

    /**
     * Returns false: this screen only posts SetEvent and declares no subscriber methods of its
     * own.
     */
    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.ll_back, R.id.tv_register, R.id.tv_find_password, R.id.btn_login, R.id.tv_fast_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Register and fast login replace this screen, so backing out of them does not return
            // here; find-password opens on top and returns here.
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
            case R.id.tv_find_password:
                startActivity(new Intent(this, GetBackPasswordNotLoginActivity.class));
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_fast_login:
                startActivity(new Intent(this, FastLoginActivity.class));
                finish();
                break;
        }
    }

    private void login() {
        // Only an empty field is rejected; text made only of spaces passes this check and is sent
        // as is.
        if (etUsername.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入手机号！");
            return;
        }
        if (etPassword.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入密码！");
            return;
        }
        // Sends phone and password as form parameters in a POST to URL.LOGIN; the response string
        // arrives in MyCallBack.onResponse below.
        OkHttpUtils.post()
                .addParams("phone", etUsername.getText().toString())
                .addParams("password", etPassword.getText().toString())
                .url(URL.LOGIN)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                        // commit() writes synchronously before SetEvent is posted, so a subscriber
                        // reacting to the event reads the new session; userId is stored as text
                        // and isSetPassword as an int.
                        getSharedPreferences("session", MODE_PRIVATE).edit()
                                .putString("isLogin", "1")
                                .putString("headers", loginBean.getData().getToken())
                                .putString("userId", String.valueOf(loginBean.getData().getId()))
                                .putInt("isSetPassword", loginBean.getData().getTradePasswordSet())
                                .commit();
                        ToastUtils.showLong(LoginActivity.this, "登录成功！");
                        EventBus.getDefault().post(new SetEvent());
                        // Closes the login screen after the event is posted, so the screen beneath
                        // shows again.
                        finish();
                    }
                });
    }
}
