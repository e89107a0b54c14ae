package com.example.administrator.gongbihua.activity;

/**
 * Refund of a paid order not yet shipped: the return screen's form and submission, for money only
 * (refundway "0"), since no goods go back.
 */
public class ApplyRefundActivity extends ApplyRefundGoodActivity {

    @Override
    protected void initTitle() {
        titleTV.setText("申请退款");
    }

    @Override
    protected String refundWay() {
        return "0";
    }
}
