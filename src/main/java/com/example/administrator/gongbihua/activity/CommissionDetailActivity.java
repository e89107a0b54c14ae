/*
 * Lists commission records filtered by payout status, with two tabs: paid ("1") and pending ("0").
 * Each resume first shows the amount passed in the money extra, then reloads the current tab; the
 * response replaces that amount with the server total. The status field carries the selected tab
 * across resumes. The adapter is created on the first response and reused after that.
 */
package com.example.administrator.gongbihua.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.CommissionDetailAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.CommissionDetailBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * 佣金明细
 */

public class CommissionDetailActivity extends BaseActicvity {
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_aleardy_send)
    TextView tvAleardySend;
    @BindView(R.id.tv_need_send)
    TextView tvNeedSend;

    /**
     * Created by the first list response and reused by later ones.
     */
    private CommissionDetailAdapter balanceDetailAdapter;
    /** The status of the tab highlighted last: "1" paid, "0" pending. */
    private String status = "1";

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_commission_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the amount handed over by CommissionActivity until the response overwrites it; a
        // missing extra would show "￥ null".
        tvBalanceMoney.setText("￥ " + getIntent().getStringExtra("money"));
        // Every resume reloads the status of the tab highlighted last.
        getBalanceDetail(status);
    }

    @Override
    protected void initTitle() {
        titleTV.setText("佣金明细");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    //按发放状态获取佣金明细
    private void getBalanceDetail(String status) {
        // Requests the records for one status with limit -1; each response replaces both the
        // header total and the list.
        OkHttpUtils
                .get()
                .url(URL.MEMBERSINTEREST)
                .addParams("status", status)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        CommissionDetailBean commissionDetailBean = new Gson().fromJson(response, CommissionDetailBean.class);
                        tvBalanceMoney.setText("￥ " + commissionDetailBean.getData().getTotalMoney());
                        // The first response attaches the adapter; later ones swap in the new list
                        // and notify, so the ListView keeps the same adapter instance.
                        if (balanceDetailAdapter == null) {
                            balanceDetailAdapter = new CommissionDetailAdapter(commissionDetailBean.getData().getList(), CommissionDetailActivity.this);
                            lvList.setAdapter(balanceDetailAdapter);
                        } else {
                            balanceDetailAdapter.setList(commissionDetailBean.getData().getList());
                            balanceDetailAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.title_back_iv, R.id.tv_aleardy_send, R.id.tv_need_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_aleardy_send://已发
                // status is set before the request, so a later resume reloads this same tab.
                status = "1";
                getBalanceDetail(status);
                changeTitle(tvAleardySend);
                break;
            case R.id.tv_need_send://待发
                status = "0";
                getBalanceDetail(status);
                changeTitle(tvNeedSend);
                break;
        }
    }

    /**
     * Resets both tabs to a white background with black text, then gives the passed tab the main
     * colour with white text; it expects one of the two tab views.
     */
    private void changeTitle(TextView textView) {
        tvAleardySend.setBackgroundColor(getResources().getColor(R.color.white));
        tvNeedSend.setBackgroundColor(getResources().getColor(R.color.white));
        tvAleardySend.setTextColor(getResources().getColor(R.color.black));
        tvNeedSend.setTextColor(getResources().getColor(R.color.black));
        textView.setBackgroundColor(getResources().getColor(R.color.main));
        textView.setTextColor(getResources().getColor(R.color.white));
    }
}
