/*
 * Looks up the complaint text field and the confirm button, and sends clicks on confirm, the title
 * back icon and the title right text to the activity's onViewClicked, which switches on the view
 * id. unbind clears the activity's view fields, then removes the listeners through the three
 * stored views and nulls them.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

/**
 * Binds the views and clicks of ComplaintActivity, added to the title bar that the base
 * binding sets up.
 */
public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * These exist so unbind can clear listeners, including those on title views the activity holds
     * no field for.
     */
    private View titleBackIvView;
    private View titleRightTvView;
    private View tvConfirmView;

    @UiThread
    public ComplaintActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread
        // re-enables clicks, so a quick double tap on confirm reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClicked'");
        titleRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind(), so the activity can still be reached below even
        // if the base clears its own reference.
        T target = this.target;
        super.unbind();

        target.etContent = null;
        target.tvConfirm = null;

        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;

        titleRightTvView.setOnClickListener(null);
        titleRightTvView = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
