/*
 * Shows the balance passed in the launching intent under "money" and lists balance entries fetched
 * from the server. Each onResume sets the header text and sends a GET to URL.MEMBERSACCOUNT with
 * the stored authorization header. The response is parsed with Gson into BalanceDetailBean, and
 * its data is wrapped in a new BalanceDetailAdapter on the list. The title back arrow finishes the
 * screen.
 */
package com.example.administrator.gongbihua.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.BalanceDetailAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.BalanceDetailBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * 余额明细
 */
public class BalanceDetailActivity extends BaseActicvity {


    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.lv_list)
    ListView lvList;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the intent has no "money" extra, getStringExtra returns null and the text reads "￥
        // null".
        tvBalanceMoney.setText("￥ " + getIntent().getStringExtra("money"));
        // Fetching here rather than in initView reloads the list every time the screen returns to
        // the foreground.
        getBalanceDetail();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("账户明细");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    private void getBalanceDetail() {
        // Sends type=1 and limit=-1 as query parameters; the token comes from the private
        // "session" preferences under "headers".
        OkHttpUtils.get()
                .url(URL.MEMBERSACCOUNT)
                .addParams("type", "1")
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                BalanceDetailBean balanceDetailBean = new Gson().fromJson(response, BalanceDetailBean.class);
                // A new adapter is set on each response, so the list is replaced rather than
                // appended to.
                BalanceDetailAdapter balanceDetailAdapter=new BalanceDetailAdapter(balanceDetailBean.getData(),BalanceDetailActivity.this);
                lvList.setAdapter(balanceDetailAdapter);
            }
        });
    }
}
