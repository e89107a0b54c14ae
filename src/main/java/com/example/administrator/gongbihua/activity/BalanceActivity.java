/*
 * Shows the member's balance, read from the members endpoint on every resume so it is current
 * after returning from other screens. The parsed response is kept in userInfoBean. The detail
 * button uses it to pass the balance on to BalanceDetailActivity under "money". The back arrow
 * closes the screen.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.UserInfoBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * 账户余额
 */
public class BalanceActivity extends BaseActicvity {

    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    /**
     * Null until the first response arrives; each later response replaces it.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initView() {
    }

    /**
     * Refreshing here rather than in initView covers both the first show and every return to this
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("账户余额");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.tv_check_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_check_detail://明细
                // userInfoBean is set only when getUserInfo's response arrives; until then the tap
                // does nothing.
                if (userInfoBean == null) {
                    break;
                }
                Intent intent = new Intent(this, BalanceDetailActivity.class);
                // Sends the balance as last loaded, not a freshly fetched value.
                intent.putExtra("money", userInfoBean.getData().getBalance());
                startActivity(intent);
                break;
        }
    }

    private void getUserInfo() {
        OkHttpUtils.get()
                .url(URL.MEMBERS)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Parsed with Gson straight into UserInfoBean; the label shows
                        // data.balance as the server sent it.
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        tvBalanceMoney.setText(userInfoBean.getData().getBalance());
                    }
                });
    }
}
