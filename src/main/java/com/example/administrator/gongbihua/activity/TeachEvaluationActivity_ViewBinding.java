/*
 * Binds TeachEvaluationActivity: the et_send view goes into etSend, and clicks on the back arrow
 * call the activity's no-argument onViewClicked. The back arrow's View is kept here so unbind can
 * remove its listener after clearing etSend.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class TeachEvaluationActivity_ViewBinding<T extends TeachEvaluationActivity> extends BaseActicvity_ViewBinding<T> {
    private View titleBackIvView;

    @UiThread
    public TeachEvaluationActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.etSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'etSend'", EditText.class);
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view because the back arrow is the only view it serves.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Held in a local before super.unbind runs, so etSend is cleared on that copy.
        T target = this.target;
        super.unbind();
        target.etSend = null;
        // Removing the listener drops the anonymous class that holds the target.
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
    }
}
