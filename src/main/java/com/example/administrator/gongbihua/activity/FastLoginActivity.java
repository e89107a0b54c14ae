/*
 * Logs a user in with a phone number and an SMS code. The send-code tap posts the phone number to
 * the SMS endpoint. On response, a Timer posts message 0 to the handler every second, and the
 * handler counts time down on the send label, then restores the label and cancels the timer. The
 * login tap posts the phone number and code, and on response stores the token, user id and flags
 * in the "session" preferences, posts SetEvent and closes. The other links open the register,
 * password-recovery or password-login screens.
 */
package com.example.administrator.gongbihua.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class FastLoginActivity extends BaseActicvity {
    @BindView(R.id.ll_back)
    AutoLinearLayout llBack;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    @BindView(R.id.tv_find_password)
    TextView tvFindPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_fast_login)
    TextView tvFastLogin;
    @BindView(R.id.et_message)
    EditText etMessage;

    /**
     * Created anew for each sent code, cancelling the one before, and cancelled by the handler
     * when the countdown reaches zero.
     */
    private Timer timer;
    /**
     * Counts the seconds remaining. The first tick fires at once, so the label runs 59s down to
     * 1s. At 0 the value is reset to 60 for the next countdown.
     */
    private int time = 60;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    time--;
                    etSendMessage.setText(time + "s");
                    // This is the only place the idle label is restored. Until it runs, taps on
                    // the send label are ignored.
                    if (time == 0) {
                        time = 60;
                        etSendMessage.setText("短信验证码");
                        timer.cancel();
                    }
                    break;
            }
        }
    };

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_fast_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @OnClick({R.id.tv_register, R.id.et_send_message, R.id.tv_find_password, R.id.btn_login, R.id.tv_fast_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // Register and password login close this screen, while password recovery leaves it
                // on the back stack.
                Intent intent1 = new Intent(FastLoginActivity.this, RegisterActivity.class);
                startActivity(intent1);
                finish();
                break;
            case R.id.et_send_message:
                if (etUsername.getText().toString().equals("")){
                    ToastUtils.showLong(this, "请先输入手机号！");
                } else {
                    // The label equals the idle text only when no countdown is running, so taps
                    // during a countdown send nothing.
                    if (etSendMessage.getText().equals("短信验证码")){
                        sendMessage();
                    }
                }
                break;
            case R.id.tv_find_password:
                Intent intent = new Intent(FastLoginActivity.this, GetBackPasswordNotLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_fast_login:
                Intent intent2 = new Intent(this, LoginActivity.class);
                startActivity(intent2);
                finish();
                break;
        }
    }

    private void sendMessage() {
        OkHttpUtils.post()
                .addParams("phone", etUsername.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(FastLoginActivity.this, "短信验证码已发送！");
                        // A second tap before the first answer sends a second code; its countdown
                        // replaces the first.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        TimerTask timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);
                            }
                        };
                        // A delay of 0 makes the first tick immediate: time goes from 60 to 59 as
                        // soon as the code is confirmed sent.
                        timer.schedule(timerTask, 0, 1000);
                    }
                });
    }

    private void login() {
        // Both fields are only checked for emptiness here; their format is not validated.
        if (etUsername.getText().toString().equals("")){
            ToastUtils.showLong(this, "请输入手机号！");
            return;
        }
        if (etMessage.getText().toString().equals("")){
            ToastUtils.showLong(this, "请输入密码！");
            return;
        }
        OkHttpUtils.post()
                .addParams("phone", etUsername.getText().toString())
                .addParams("code", etMessage.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.AUTHCODE)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                        // The token is stored under "headers", the key every request in these
                        // screens reads for its authorization header. These commits are
                        // synchronous, so the values are written before the event is posted.
                        getSharedPreferences("session", MODE_PRIVATE).edit().putString("isLogin", "1").commit();
                        getSharedPreferences("session", MODE_PRIVATE).edit().putString("headers", loginBean.getData().getToken()).putString("userId", String.valueOf(loginBean.getData().getId())).commit();
                        getSharedPreferences("session", MODE_PRIVATE).edit().putInt("isSetPassword", loginBean.getData().getTradePasswordSet()).commit();
                        ToastUtils.showLong(FastLoginActivity.this, "登录成功！");
                        // Posted after the preferences are committed, so any subscriber that reads
                        // the session sees the new login.
                        EventBus.getDefault().post(new SetEvent());
                        finish();
                    }
                });
    }
}
