/*
 * Fills a read-only detail screen once, in initView, from the order object passed in the intent;
 * nothing is fetched from the server. The order's line items go to an OrderDetailAdapter in an
 * InnerListView, and the back arrow only closes the screen.
 */
package com.example.administrator.gongbihua.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.adapter.OrderDetailAdapter;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.OrderBean;
import com.example.administrator.gongbihua.util.InnerListView;

/**
 * One after-sale request: its state (status 6 in progress, 7 refunded), whether the goods go back,
 * its reason, description and amount, and the order's lines. The order comes under "order" in the
 * "bundle" extra, as BackActivity and BackAdapter send it.
 */
public class BackDetailActivity extends BaseActicvity {
    @BindView(R.id.tv_back_statu)
    TextView tvBackStatu;
    @BindView(R.id.tv_back_way)
    TextView tvBackWay;
    @BindView(R.id.tv_back_reason)
    TextView tvBackReason;
    @BindView(R.id.tv_back_desc)
    TextView tvBackDesc;
    @BindView(R.id.tv_back_money)
    TextView tvBackMoney;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.lv_list)
    InnerListView lvList;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_back_detail;
    }

    @Override
    protected void initView() {
        // Needs the "bundle" extra with an "order" entry; without it, getBundleExtra returns null
        // and the screen fails here.
        OrderBean.DataBean bean = (OrderBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("order");
        // Only status 7 reads as done; any other status, 6 included, shows as in progress.
        tvBackStatu.setText(bean.getStatus() == 7 ? "退款成功" : "退款进行中");
        // "1".equals is null-safe, so a missing refund way shows as money only.
        tvBackWay.setText("1".equals(bean.getRefundWay()) ? "退货退款" : "仅退款");
        tvBackReason.setText("退款原因：" + bean.getRefundReason());
        // A missing description shows as an empty label instead of the text "null".
        tvBackDesc.setText("退款说明：" + (bean.getRefundDesc() == null ? "" : bean.getRefundDesc()));
        tvBackMoney.setText("退款金额：￥" + bean.getPayment());
        tvOrderNumber.setText("订单号：" + bean.getOrderId());
        lvList.setAdapter(new OrderDetailAdapter(bean.getItems(), this));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("售后详情");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }
}
