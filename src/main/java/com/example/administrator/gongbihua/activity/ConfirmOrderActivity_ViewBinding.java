/*
 * Wires the confirm-order screen's views into fields of a ConfirmOrderActivity and sends taps on
 * seven of them to its single onViewClicked method. The constructor first lets the base binding do
 * its part. It then looks up each required view in source by id, assigns it to the target and,
 * where a method is bound, attaches a debouncing click listener. The click views are also kept in
 * this object, so unbind can later null the 18 target fields and detach every listener it
 * attached.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.example.administrator.gongbihua.util.InnerListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * T is the concrete activity being bound; the base binding gets the same target and source, and
 * this class adds only the confirm-order fields and clicks.
 */
public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * These seven fields keep the views that got click listeners, so unbind can still reach them
     * after the target's fields are nulled; titleBackIvView has no target field at all.
     */
    private View btnConfirmOrderView;
    private View tvNoAddressView;
    private View llHasAddressView;
    private View llBalancePayView;
    private View llWechatPayView;
    private View llAliPayView;
    private View titleBackIvView;
    @UiThread
    public ConfirmOrderActivity_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        // findRequiredView fails with an exception quoting this description if the layout has no
        // such id, so a renamed or removed id breaks at binding time rather than at first use.
        view = Utils.findRequiredView(source, R.id.btn_confirm_order, "field 'btnConfirmOrder' and method 'onViewClicked'");
        // castView checks the found view against Button and fails with the same kind of message if
        // the layout uses another type.
        target.btnConfirmOrder = Utils.castView(view, R.id.btn_confirm_order, "field 'btnConfirmOrder'", Button.class);
        btnConfirmOrderView = view;
        // ButterKnife's debouncing listener drops a tap that comes before the previous debounced
        // tap has been handled, so a quick double tap on confirm is delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method with the tapped view, so the activity
                // must tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields get no listener and need no kept reference here.
        target.tvAllOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_order_money, "field 'tvAllOrderMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress' and method 'onViewClicked'");
        target.tvNoAddress = Utils.castView(view, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
        tvNoAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvUserAdress = Utils.findRequiredViewAsType(source, R.id.tv_user_adress, "field 'tvUserAdress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_has_address, "field 'llHasAddress' and method 'onViewClicked'");
        target.llHasAddress = Utils.castView(view, R.id.ll_has_address, "field 'llHasAddress'", AutoLinearLayout.class);
        llHasAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", InnerListView.class);
        target.ivBalancePay = Utils.findRequiredViewAsType(source, R.id.iv_balance_pay, "field 'ivBalancePay'", ImageView.class);
        target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'tvBalancePay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_balance_pay, "field 'llBalancePay' and method 'onViewClicked'");
        target.llBalancePay = Utils.castView(view, R.id.ll_balance_pay, "field 'llBalancePay'", AutoLinearLayout.class);
        llBalancePayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'ivWechatPay'", ImageView.class);
        target.tvWechatPay = Utils.findRequiredViewAsType(source, R.id.tv_wechat_pay, "field 'tvWechatPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'onViewClicked'");
        target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", AutoLinearLayout.class);
        llWechatPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
        target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onViewClicked'");
        target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", AutoLinearLayout.class);
        llAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parent'", AutoRelativeLayout.class);
        // The back arrow is bound for its click only, so it is looked up without a cast and never
        // assigned to the target.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind runs, and the clearing below goes
        // through this local, not through this.target.
        T target = this.target;
        super.unbind();
        // Nulling every bound field stops the activity from holding its views once unbind has run;
        // any later use of these fields in the activity sees null.
        target.btnConfirmOrder = null;
        target.tvAllOrderMoney = null;
        target.tvNoAddress = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvUserAdress = null;
        target.llHasAddress = null;
        target.lvList = null;
        target.ivBalancePay = null;
        target.tvBalancePay = null;
        target.llBalancePay = null;
        target.ivWechatPay = null;
        target.tvWechatPay = null;
        target.llWechatPay = null;
        target.ivAliPay = null;
        target.tvAliPay = null;
        target.llAliPay = null;
        target.parent = null;

        // Listeners are removed from the kept views because each anonymous listener holds the
        // target; the kept references are then dropped too.
        btnConfirmOrderView.setOnClickListener(null);
        btnConfirmOrderView = null;
        tvNoAddressView.setOnClickListener(null);
        tvNoAddressView = null;
        llHasAddressView.setOnClickListener(null);
        llHasAddressView = null;
        llBalancePayView.setOnClickListener(null);
        llBalancePayView = null;
        llWechatPayView.setOnClickListener(null);
        llWechatPayView = null;
        llAliPayView.setOnClickListener(null);
        llAliPayView = null;
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
    }
}
