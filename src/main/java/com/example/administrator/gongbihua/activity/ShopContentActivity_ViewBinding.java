/*
 * Binds ShopContentActivity's list field and back-icon click to the inflated layout through
 * ButterKnife, and undoes both in unbind().
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class ShopContentActivity_ViewBinding<T extends ShopContentActivity> extends BaseActicvity_ViewBinding<T> {

    @UiThread
    public ShopContentActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument handler, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.lvList = null;

        // The back icon's listener is detached through the stored view, since the activity holds
        // no field for it.
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
    }

    private View titleBackIvView;
}
