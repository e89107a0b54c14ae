/*
 * Binds CommissionDetailActivity's balance label, list and two tab views. Clicks on the tabs and
 * the back button reach onViewClicked through debouncing listeners. The three clickable views are
 * held in fields only so unbind can detach their listeners after nulling the target's fields.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class CommissionDetailActivity_ViewBinding<T extends CommissionDetailActivity> extends BaseActicvity_ViewBinding<T> {
    private View view2131231273;
    private View view2131231361;
    private View view2131231254;

    @UiThread
    public CommissionDetailActivity_ViewBinding(final T target, View source) {
        // The base binding runs first; every lookup below is required, so a layout lacking one of
        // these ids fails here with the field's description.
        super(target, source);

        target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_aleardy_send, "field 'tvAleardySend' and method 'onViewClicked'");
        target.tvAleardySend = Utils.castView(view, R.id.tv_aleardy_send, "field 'tvAleardySend'", TextView.class);
        view2131231273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_need_send, "field 'tvNeedSend' and method 'onViewClicked'");
        target.tvNeedSend = Utils.castView(view, R.id.tv_need_send, "field 'tvNeedSend'", TextView.class);
        view2131231361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button is wired for clicks only, because the activity has no field for it.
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
        // The target is taken into a local before super.unbind() runs, and the field clearing
        // below uses that local.
        T target = this.target;

        super.unbind();

        target.tvBalanceMoney = null;
        target.lvList = null;
        target.tvAleardySend = null;
        target.tvNeedSend = null;

        // Removing the listeners drops the views' references to the activity. The fields are null
        // afterwards, so unbind runs once per binding.
        view2131231273.setOnClickListener(null);
        view2131231273 = null;
        view2131231361.setOnClickListener(null);
        view2131231361 = null;
        view2131231254.setOnClickListener(null);
        view2131231254 = null;
    }
}
