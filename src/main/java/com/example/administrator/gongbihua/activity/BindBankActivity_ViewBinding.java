/*
 * Binds the list and add-card text fields and gives the add-card text and the title back icon
 * debounced click listeners. Both listeners pass the clicked view to onViewClicked, which chooses
 * by id. unbind nulls the fields and detaches both listeners.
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
 * 选择银行卡  （银行卡管理）
 */
public class BindBankActivity_ViewBinding<T extends BindBankActivity> extends BaseActicvity_ViewBinding<T> {

    @UiThread
    public BindBankActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        // One lookup serves both the field and the click handler; castView checks that the view is
        // a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank' and method 'onViewClicked'");
        target.tvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);

        tvAddBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The same local variable is reused for the back icon after the add-card view is stored.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");

        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
    private View tvAddBankView;

    private View titleBackView;

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.lvList = null;
        target.tvAddBank = null;
        // Detaching the listeners stops these views from referring to the activity after
        // unbinding.
        tvAddBankView.setOnClickListener(null);
        tvAddBankView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
