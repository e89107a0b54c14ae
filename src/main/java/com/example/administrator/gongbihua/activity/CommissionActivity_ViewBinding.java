/*
 * Connects CommissionActivity's annotated fields and its onViewClicked method to the views of the
 * inflated layout. The constructor looks up each view by id and casts it to the field's type. For
 * the four clickable ids it attaches a debouncing listener that forwards the tapped view to
 * onViewClicked. It keeps those clickable views in its own fields so unbind can remove the
 * listeners and then null every target field.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The base binding is built first with the same target and source.
 */
public class CommissionActivity_ViewBinding<T extends CommissionActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * These four views are stored only so unbind can clear their click listeners.
     */
    private View view2131231294;
    private View view2131231306;
    private View view2131231387;
    private View view2131231254;

    @UiThread
    public CommissionActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
        View view;
        // findRequiredView fails with this description if the id is missing from the layout; the
        // text names both the field and the method, so the error points at either one.
        view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onViewClicked'");
        target.tvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
        view2131231294 = view;
        // The debouncing listener drops repeat taps that arrive before the first one has been
        // handled, so quick taps are not all forwarded to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_withdraw, "field 'tvConfirmWithdraw' and method 'onViewClicked'");
        target.tvConfirmWithdraw = Utils.castView(view, R.id.tv_confirm_withdraw, "field 'tvConfirmWithdraw'", TextView.class);
        view2131231306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge_type, "field 'tvRechargeType' and method 'onViewClicked'");
        target.tvRechargeType = Utils.castView(view, R.id.tv_recharge_type, "field 'tvRechargeType'", TextView.class);
        view2131231387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoLinearLayout.class);
        target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        target.tvWithDrawDesc = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_desc, "field 'tvWithDrawDesc'", TextView.class);
        target.ivRechargeType = Utils.findRequiredViewAsType(source, R.id.iv_recharge_type, "field 'ivRechargeType'", ImageView.class);
        // The activity has no field for title_back_iv, so only its click is wired; the view is
        // still kept for unbind.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        view2131231254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind(), so the nulling below does not depend
        // on what the base unbind leaves in this.target.
        T target = this.target;

        super.unbind();

        target.tvBalanceMoney = null;
        target.tvCheckDetail = null;
        target.etWithdrawMoney = null;
        target.tvConfirmWithdraw = null;
        target.tvRechargeType = null;
        target.rlParent = null;
        target.tvLeftBtn = null;
        target.tvAllMoney = null;
        target.tvWithDrawDesc = null;
        target.ivRechargeType = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // click classes; since the view fields are nulled here, unbind runs once per binding.
        view2131231294.setOnClickListener(null);
        view2131231294 = null;
        view2131231306.setOnClickListener(null);
        view2131231306 = null;
        view2131231387.setOnClickListener(null);
        view2131231387 = null;
        view2131231254.setOnClickListener(null);
        view2131231254 = null;
    }
}
