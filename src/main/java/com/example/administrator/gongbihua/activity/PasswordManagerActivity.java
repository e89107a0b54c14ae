/*
 * Shows the password management menu and opens a separate screen to change the login password,
 * change the pay password or recover the password, while the back image closes this screen.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.zhy.autolayout.AutoRelativeLayout;

public class PasswordManagerActivity extends BaseActicvity {
    /**
     * These two rows are bound as fields. Clicks on them, and on the unbound recovery row, reach
     * onViewClicked by id alone.
     */
    @BindView(R.id.rl_login_password)
    AutoRelativeLayout rlLoginPassword;
    @BindView(R.id.rl_pay_password)
    AutoRelativeLayout rlPayPassword;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_password_manager;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        titleTV.setText("密码管理");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.rl_login_password, R.id.rl_pay_password, R.id.rl_back_password})
    public void onViewClicked(View view) {
        // One empty intent is built for every click and gets a target class only in the branches
        // that start an activity. The back branch leaves it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.rl_login_password:
                //修改登录密码
                intent.setClass(this, ChangeLoginPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_pay_password:
                //修改支付密码
                intent.setClass(this, ChangePayPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_back_password:
                //找回密码
                intent.setClass(this, GetBackPasswordActivity.class);
                // The recovery screen receives, under the same key, the phone this screen was
                // started with. If that extra was never given, the value passed on is null.
                intent.putExtra("phone", getIntent().getStringExtra("phone"));
                startActivity(intent);
                break;
        }
    }
}
