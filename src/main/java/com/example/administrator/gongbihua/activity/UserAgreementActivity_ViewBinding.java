/*
 * Binds UserAgreementActivity's five annotated views and sends clicks on the confirm button and
 * the back arrow to the activity's onViewClicked(View). Both clickable views are also saved in
 * private fields so unbind can remove their listeners. The activity tells the two clicks apart by
 * the id of the view it is passed.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> extends BaseActicvity_ViewBinding<T> {
    private View brnConfirmView;
    private View titleBackIvView;

    @UiThread
    public UserAgreementActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
        // The confirm button is both a field and a click source, so it is found once,
        // type-checked, stored, and then given the listener.
        view = Utils.findRequiredView(source, R.id.brn_confirm, "field 'brnConfirm' and method 'onViewClicked'");
        target.brnConfirm = Utils.castView(view, R.id.brn_confirm, "field 'brnConfirm'", Button.class);
        brnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked switch between confirm and back by
                // id.
                target.onViewClicked(p0);
            }
        });
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.tvAgreeAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agree_agreement, "field 'tvAgreeAgreement'", TextView.class);
        // These three views are bound with only a type check and no listener.
        target.llUserDeal = Utils.findRequiredViewAsType(source, R.id.ll_user_deal, "field 'llUserDeal'", AutoLinearLayout.class);
        // The back arrow has no field in the activity, only a click handler, so its View is kept
        // only here.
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
        // Held in a local before super.unbind runs, so the fields below are cleared on that copy.
        T target = this.target;
        super.unbind();
        target.tvShopContent = null;
        target.brnConfirm = null;
        target.cbAgree = null;
        target.tvAgreeAgreement = null;
        target.llUserDeal = null;
        // The listeners hold the target, so they are removed before the saved views are dropped;
        // after this the saved fields are null.
        brnConfirmView.setOnClickListener(null);
        brnConfirmView = null;
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
    }
}
