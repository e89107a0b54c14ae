/*
 * Resets the login password for a phone number the user types in. Tapping the SMS label checks
 * that the number is non-empty and requests a code. Once the server answers, a Timer posts message
 * 0 to the handler each second, and the handler counts time down on the label on the main thread
 * and restores the default text at zero. The label text acts as state, since a code can be
 * requested only while it shows its default. Confirming checks the code, then the new password,
 * and posts both with the typed phone.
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

public class GetBackPasswordNotLoginActivity extends BaseActicvity {


    @BindView(R.id.et_phone)
    EditText tvPhone;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    /**
     * New password, sent as "password".
     */
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    /**
     * SMS code, sent as "code"; it is the first field checked on confirm.
     */
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    private Timer timer;
    /**
     * Seconds left in the countdown. Only the handler changes it, and it is reset to 60 at zero.
     */
    private int time = 60;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_get_back_password_not_login;
    }

    @Override
    protected void initView() {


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
                    // Trace: the immediate first tick shows "59s". The sixtieth tick makes time 0,
                    // so the default label is put back, time returns to 60 and the timer is
                    // cancelled.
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
                // Taps during the countdown see "Ns" and do nothing, and an empty phone field only
                // gets a toast.
                if (etSendMessage.getText().equals("短信验证码")) {
                    if (tvPhone.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请先输入手机号码！");
                    } else {
                        sendMessage(tvPhone.getText().toString());
                    }
                }
                break;
            case R.id.tv_confim:
                if (etConfirmPassword.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入验证码！");
                } else if (etOldPassword.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入新的登录密码！");
                } else {
                    findPassword();
                }
                break;
        }
    }


    private void findPassword() {
        // The phone is read from the field at confirm time, so it can differ from the number the
        // code was sent to.
        OkHttpUtils.post().url(URL.PASSWORD).addParams("phone", tvPhone.getText().toString())
                .addParams("code", etConfirmPassword.getText().toString())
                .addParams("password", etOldPassword.getText().toString())
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(GetBackPasswordNotLoginActivity.this, "找回成功！");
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
                ToastUtils.showLong(GetBackPasswordNotLoginActivity.this, "短信验证码已发送！");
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
                // First tick at once, then one every 1000 ms.
                timer.schedule(timerTask, 0, 1000);
            }
        });
    }
}
