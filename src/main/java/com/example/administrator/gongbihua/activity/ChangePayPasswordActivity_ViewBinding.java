/*
 * Connects ChangePayPasswordActivity to its layout. The constructor looks up the old-password row,
 * the three password fields and the confirm view by id and stores them in the activity. It routes
 * taps on the confirm and back views to onViewClicked. unbind undoes this after the base binding
 * releases its part: it clears each listener and nulls every field, so the activity no longer
 * holds its views.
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
 * Binds the views and clicks of ChangePayPasswordActivity, added to the title bar that the base
 * binding sets up.
 */
public class ChangePayPasswordActivity_ViewBinding<T extends ChangePayPasswordActivity> extends BaseActicvity_ViewBinding<T> {
    private View titleBackIvView;
    private View tvConfimView;

    @UiThread
    public ChangePayPasswordActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The row is bound as a plain View because the activity only toggles its visibility.
        target.llOldPassword = Utils.findRequiredViewAsType(source, R.id.ll_old_password, "field 'llOldPassword'", View.class);
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        // One lookup serves both the tvConfim field and the click listener, so the error message
        // names both uses if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
        target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
        tvConfimView = view;
        // DebouncingOnClickListener drops a second tap that arrives in the same frame, so a quick
        // double tap posts the password change once.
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
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        // Every field the constructor set is nulled here, including the row whose visibility
        // initView sets.
        target.llOldPassword = null;
        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.tvConfim = null;

        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;

        tvConfimView.setOnClickListener(null);
        tvConfimView = null;
    }
}
