/*
 * Confirmation screen shown after all of an order's reviews are posted. It has a title, and two
 * controls that both close it.
 */
package com.example.administrator.gongbihua.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;

/**
 * 评价成功界面
 */
public class EvaluateSuccessActivity extends BaseActicvity {


    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_evaluate_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        titleTV.setText("订单晒单");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }


    /**
     * Both the back arrow and the my-order text only call finish, which returns to the screen
     * below this one.
     */
    @OnClick({R.id.title_back_iv, R.id.tv_my_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_my_order:
                finish();
                break;
        }
    }
}
