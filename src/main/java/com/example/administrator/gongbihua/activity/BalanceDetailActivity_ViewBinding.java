/*
 * Wires BalanceDetailActivity's balance text and list fields to views under the source view, and
 * routes title back icon clicks to onViewClicked. unbind reverses each step. Because the
 * required-view lookups are used, a layout lacking any of these ids fails when binding rather than
 * later.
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

/**
 * 余额明细
 */
public class BalanceDetailActivity_ViewBinding<T extends BalanceDetailActivity> extends BaseActicvity_ViewBinding<T> {


    @UiThread
    public BalanceDetailActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);

        View view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        // The back icon is kept in a field so unbind can detach its listener; the debouncing
        // listener drops rapid repeat clicks.
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    private View titleBackView;

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.tvBalanceMoney = null;
        target.lvList = null;
        // Removing the listener stops the view from keeping a reference to the activity through
        // the closure.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
