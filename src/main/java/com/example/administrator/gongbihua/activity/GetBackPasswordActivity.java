/*
 * Resets the login password for the phone number passed in the "phone" intent extra. Tapping the
 * SMS label requests a code. Once the server answers, a Timer posts message 0 to the handler every
 * second, and the handler counts time down on the label on the main thread and restores it at
 * zero. The label text doubles as state, since a code can be requested only while it shows its
 * default. Confirming posts the phone, code and new password and closes the screen on answer.
 */
package com.example.administrator.gongbihua.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import java.util.Timer;
import java.util.TimerTask;

public class GetBackPasswordActivity extends BaseActicvity {


    @BindView(R.id.et_phone)
    TextView tvPhone;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    /**
     * Holds the new password, sent as "password" in findPassword.
     */
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    /**
     * Holds the SMS code, sent as "code" in findPassword.
     */
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    private Timer timer;
    /**
     * Seconds left in the countdown. Only the handler changes it, and it is set back to 60 at
     * zero.
     */
    private int time = 60;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_get_back_password;
    }

    @Override
    protected void initView() {
        tvPhone.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("找回登录密码");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Worked count: the first tick comes at once and shows "59s". The sixtieth
                    // tick brings time to 0, so the label returns to its default, time resets to
                    // 60 and the timer stops.
                    time--;
                    etSendMessage.setText(time + "s");
                    if (time == 0) {
                        time = 60;
                        etSendMessage.setText("短信验证码");
                        timer.cancel();
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.title_back_iv, R.id.et_send_message, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                    finish();
                break;
            case R.id.et_send_message:
                // While the countdown shows "Ns" the text differs, so taps are ignored until it
                // ends.
                if (etSendMessage.getText().equals("短信验证码")) {
                    sendMessage(getIntent().getStringExtra("phone"));
                }
                break;
            case R.id.tv_confim:
                // Both the new password and the code must be non-empty before the request is sent.
                if (etOldPassword.getText().toString().equals("") || etConfirmPassword.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请补全信息！");
                } else {
                    findPassword();
                }
                break;
        }
    }

    private void findPassword() {
        // The phone comes from the intent extra, not from the shown TextView.
        OkHttpUtils.post().url(URL.PASSWORD).addParams("phone", getIntent().getStringExtra("phone"))
                .addParams("code", etConfirmPassword.getText().toString())
                .addParams("password", etOldPassword.getText().toString())
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(GetBackPasswordActivity.this, "找回成功！");
                finish();
            }
        });
    }

    private void sendMessage(String phone) {
        OkHttpUtils.post().addParams("phone", phone).addHeader("authorization",
                getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(GetBackPasswordActivity.this, "短信验证码已发送！");
                // A second tap before the first answer sends a second code; its countdown replaces
                // the first.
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
                // Delay 0 and period 1000 ms give one tick right away, then one per second.
                timer.schedule(timerTask, 0, 1000);
            }
        });
    }
}
