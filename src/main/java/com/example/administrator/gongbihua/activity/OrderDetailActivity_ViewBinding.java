/*
 * Binds the order detail screen's views to the fields of an OrderDetailActivity and routes its
 * clicks to that activity. The constructor looks up each required view in the source view, casts
 * it to the field's type and stores it on the target. Seven clickable views (three pay rows, three
 * text buttons and the title back image) get a debouncing listener that calls target.onViewClicked
 * with the clicked view. The source view must already hold the inflated layout. unbind() reverses
 * the work by nulling the target's fields and detaching each listener.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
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
 * T is bounded by OrderDetailActivity so the constructor can write that activity's view fields and
 * call its onViewClicked for every clickable view.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * Each clickable view is kept in its own field, apart from the target's field, so unbind() can
     * remove its listener after the target's fields are nulled. For the title back image, which
     * has no target field, this is the only reference.
     */
    private View llBalancePayView;
    private View llWechatPayView;
    private View llAliPayView;
    private View tvRightBtnView;
    private View tvLeftBtnView;
    private View tvAlignLeftBtnView;
    private View titleBackIvView;

    /**
     * Runs on the UI thread. Each required lookup fails when the layout has no view with that id,
     * and the description string names the field or method in that failure. A layout that drops
     * any of these ids therefore breaks the screen at bind time rather than at first use.
     */
    @UiThread
    public OrderDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvOrderStatu = Utils.findRequiredViewAsType(source, R.id.tv_order_statu, "field 'tvOrderStatu'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvUserAdress = Utils.findRequiredViewAsType(source, R.id.tv_user_adress, "field 'tvUserAdress'", TextView.class);
        target.llHasAddress = Utils.findRequiredViewAsType(source, R.id.ll_has_address, "field 'llHasAddress'", AutoLinearLayout.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", InnerListView.class);
        target.tvGoodsCombined = Utils.findRequiredViewAsType(source, R.id.tv_goods_combined, "field 'tvGoodsCombined'", TextView.class);
        target.tvPointsDeduction = Utils.findRequiredViewAsType(source, R.id.tv_points_deduction, "field 'tvPointsDeduction'", TextView.class);
        target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tvRealPayment'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.ivBalancePay = Utils.findRequiredViewAsType(source, R.id.iv_balance_pay, "field 'ivBalancePay'", ImageView.class);
        target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'tvBalancePay'", TextView.class);
        // One local is reused for each clickable view. The view is found, cast for the target's
        // field, saved for unbind() and given a listener, in that order.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_balance_pay, "field 'llBalancePay' and method 'onViewClicked'");
        target.llBalancePay = Utils.castView(view, R.id.ll_balance_pay, "field 'llBalancePay'", AutoLinearLayout.class);
        llBalancePayView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap on a pay row reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method with the clicked view, so the activity has
                // to tell the buttons apart by the view it receives.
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
        view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onViewClicked'");
        target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        tvRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn' and method 'onViewClicked'");
        target.tvLeftBtn = Utils.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
        tvLeftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_align_left_btn, "field 'tvAlignLeftBtn' and method 'onViewClicked'");
        target.tvAlignLeftBtn = Utils.castView(view, R.id.tv_align_left_btn, "field 'tvAlignLeftBtn'", TextView.class);
        tvAlignLeftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are lookups only and get no listener, so clicks on them never reach
        // onViewClicked.
        target.parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parent'", AutoRelativeLayout.class);
        target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", AutoLinearLayout.class);
        // The title back image is bound only for its click: the description names just the method,
        // and no target field receives the view.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    /**
     * Expects to run once, after the constructor. It drops the references that tie the views and
     * their listeners to the activity.
     */
    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below does not
        // depend on the field after the base class has run.
        T target = this.target;
        super.unbind();

        target.tvOrderStatu = null;
        target.tvOrderMoney = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvUserAdress = null;
        target.llHasAddress = null;
        target.lvList = null;
        target.tvGoodsCombined = null;
        target.tvPointsDeduction = null;
        target.tvRealPayment = null;
        target.tvOrderNumber = null;
        target.tvOrderDate = null;
        target.ivBalancePay = null;
        target.tvBalancePay = null;
        target.llBalancePay = null;
        target.ivWechatPay = null;
        target.tvWechatPay = null;
        target.llWechatPay = null;
        target.ivAliPay = null;
        target.tvAliPay = null;
        target.llAliPay = null;
        target.tvRightBtn = null;
        target.tvLeftBtn = null;
        target.tvAlignLeftBtn = null;
        target.parent = null;
        target.llPayType = null;

        // Removing each listener drops the anonymous listener's reference to target, so a view
        // that outlives the binding no longer keeps the activity reachable.
        llBalancePayView.setOnClickListener(null);
        llBalancePayView = null;
        llWechatPayView.setOnClickListener(null);
        llWechatPayView = null;
        llAliPayView.setOnClickListener(null);
        llAliPayView = null;
        tvRightBtnView.setOnClickListener(null);
        tvRightBtnView = null;
        tvLeftBtnView.setOnClickListener(null);
        tvLeftBtnView = null;
        tvAlignLeftBtnView.setOnClickListener(null);
        tvAlignLeftBtnView = null;
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
    }
}
