/*
 * Connects ClipImageActivity to its layout. The image view goes into ivClip, and taps on the back
 * and right title views go to onViewClicked, which uses the view id to decide between leaving and
 * clipping. unbind clears those listeners and the field after the base binding releases its own.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class ClipImageActivity_ViewBinding<T extends ClipImageActivity> extends BaseActicvity_ViewBinding<T> {
    private View viewTitleBackIv;
    private View viewTitleRightTv;

    @UiThread
    public ClipImageActivity_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        target.ivClip = Utils.findRequiredViewAsType(source, R.id.iv_clip, "field 'ivClip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        viewTitleBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The right title view is bound here only as a click source; the activity sets its text
        // through rightTV.
        view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClicked'");
        viewTitleRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.ivClip = null;
        // Clearing the listeners stops the views from keeping the activity alive after unbind.
        viewTitleBackIv.setOnClickListener(null);
        viewTitleBackIv = null;
        viewTitleRightTv.setOnClickListener(null);
        viewTitleRightTv = null;
    }
}
