/*
 * Collects a phone number, password, SMS code and referrer phone, sends them to the member
 * registration endpoint, then opens the login screen. A tap on the code label requests an SMS for
 * the entered phone. Once that request answers, a Timer sends ticks through handler, and the label
 * counts down from 60 seconds back to its idle text. time and timer are shared by the request
 * callback and handler. The referrer field starts from the phone extra and can be filled from a QR
 * scan, and onActivityResult keeps the agreement checkbox in step with the agreement screen.
 */
package com.example.administrator.gongbihua.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActicvity {


    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    @BindView(R.id.et_recommend_username)
    EditText etRecommendUsername;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    private Timer timer;
    /**
     * Seconds left in the SMS countdown. handler lowers it by one on each tick and puts it back to
     * 60 when it reaches 0.
     */
    private int time = 60;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Fills the referrer field with the phone this screen was started with. When that extra is
        // missing, the field shows nothing.
        etRecommendUsername.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("注册");
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setText("登录");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.title_right_tv, R.id.et_send_message, R.id.btn_login, R.id.tv_agree_agreement, R.id.tv_register, R.id.ll_sceen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.et_send_message:                                  //发送短信验证码
                // Only the SMS branch checks for an empty phone; registration sends whatever the
                // fields hold.
                if (etUsername.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请先输入手机号！");
                    return;
                }
                // The request goes out only while the label shows its idle text, so taps during
                // the countdown, when the label shows seconds, do nothing.
                if (etSendMessage.getText().equals("短信验证码")) {
                    sendMessage();
                }
                break;
            case R.id.btn_login:                                        //注册提交
                if (!cbAgree.isChecked()) {
                    ToastUtils.showLong(this, "请先同意【用户协议】！");
                    break;
                }
                register();
                break;
            case R.id.title_right_tv:                                   //右上角  立即登录
            case R.id.tv_register:                                      //已有账号
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_agree_agreement:                               //用户协议
                Intent intent1 = new Intent();
                intent1.setClass(MyApplication.getInstance(), UserAgreementActivity.class);
                intent1.putExtra("check", cbAgree.isChecked());
                // Request code 7890 marks the agreement screen's answer and 456 the scanner's in
                // onActivityResult. A change to either code has to be made in both places.
                startActivityForResult(intent1, 7890);
                break;
            case R.id.ll_sceen:
                // 二维码扫码
                Intent intent3 = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent3, 456);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7890) {

            if (data != null) {
                // A returned intent without the check extra ticks the box, since the default is
                // true. A null intent, as when the screen is left without a result, leaves the box
                // as it was.
                cbAgree.setChecked(data.getBooleanExtra("check", true));
            }

        } else if (requestCode == 456) {
            if (data != null) {
                // The scanner's decoded text goes into the referrer field as it is.
                etRecommendUsername.setText(data.getStringExtra("codedContent"));
            }
        }
    }

    private void sendMessage() {
        // The authorization header comes from the session preferences under headers and is an
        // empty string when nothing is stored there.
        OkHttpUtils.post()
                .addParams("phone", etUsername.getText().toString())
                .addHeader("authorization", this.getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(RegisterActivity.this, "短信验证码已发送！");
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
                        // A delay of 0 and a period of 1000 make the first tick fire at once, so
                        // the label shows 59s right away and then drops one second per tick.
                        timer.schedule(timerTask, 0, 1000);
                    }
                });
    }

    private void register() {
        OkHttpUtils.post()
                .addParams("phone", etUsername.getText().toString())
                .addParams("password", etPassword.getText().toString())
                .addParams("code", etMessage.getText().toString())
                .addParams("referPhone", etRecommendUsername.getText().toString())
                .addHeader("authorization", this.getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERS)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // On a response, the screen opens login and finishes, so going back from
                        // login does not return to this form.
                        ToastUtils.showLong(RegisterActivity.this, "注册成功！");

                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Timer ticks run on the Timer's own thread and only post message 0 here. This Handler is
     * built with no arguments while the activity is constructed, so it is tied to the main
     * thread's looper, and the label update and timer cancel happen on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    time--;
                    etSendMessage.setText(time + "s");
                    // The 60th tick takes time from 1 to 0. The label briefly shows 0s and is then
                    // reset to its idle text, time goes back to 60 and the timer stops, which lets
                    // onViewClicked send again.
                    if (time == 0) {
                        time = 60;
                        etSendMessage.setText("短信验证码");
                        timer.cancel();
                    }
                    break;
            }
        }
    };

}
