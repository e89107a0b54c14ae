/*
 * Binds BalanceActivity's balance label and wires the back arrow and the detail button to its
 * onViewClicked; unbind clears the label field and removes both listeners.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * Kept here so unbind can remove the listeners; the activity holds no fields for these two
     * views.
     */
    private View viewTitleBackIv;
    private View viewTvCheckDetail;

    @UiThread
    public BalanceActivity_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        viewTitleBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_detail, "method 'onViewClicked'");
        viewTvCheckDetail = view;
        // Debounced, so a double tap on the detail button opens the detail screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() so its field can be cleared afterwards; unbind
        // runs once, as the views are null after it.
        T target = this.target;
        super.unbind();
        target.tvBalanceMoney = null;
        viewTitleBackIv.setOnClickListener(null);
        viewTitleBackIv = null;
        viewTvCheckDetail.setOnClickListener(null);
        viewTvCheckDetail = null;
    }
}
