/*
 * Connects PasswordManagerActivity to its layout. Two rows are assigned into the activity and also
 * made clickable, while the back button and a third row only get listeners. All four listeners are
 * debounced and call the same onViewClicked(View) with the clicked view. unbind clears the two
 * fields, then removes and drops all four listeners.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the views and clicks of PasswordManagerActivity, added to the title bar that the base
 * binding sets up.
 */
public class PasswordManagerActivity_ViewBinding<T extends PasswordManagerActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * Kept only for unbind; the views behind rlBackPasswordView and titleBackIvView have no
     * matching field in the activity.
     */
    private View titleBackIvView;
    private View rlLoginPasswordView;
    private View rlPayPasswordView;
    private View rlBackPasswordView;

    @UiThread
    public PasswordManagerActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws first if the id is missing, then castView throws if the view is
        // not an AutoRelativeLayout; the description names both uses.
        view = Utils.findRequiredView(source, R.id.rl_login_password, "field 'rlLoginPassword' and method 'onViewClicked'");
        target.rlLoginPassword = Utils.castView(view, R.id.rl_login_password, "field 'rlLoginPassword'", AutoRelativeLayout.class);
        rlLoginPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pay_password, "field 'rlPayPassword' and method 'onViewClicked'");
        target.rlPayPassword = Utils.castView(view, R.id.rl_pay_password, "field 'rlPayPassword'", AutoRelativeLayout.class);
        rlPayPasswordView = view;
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
        // This row is looked up only for its click, so the activity reacts to it but holds no
        // reference to it.
        view = Utils.findRequiredView(source, R.id.rl_back_password, "method 'onViewClicked'");
        rlBackPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind(), so the clears below do not depend on what the
        // base unbind leaves in this.target.
        T target = this.target;
        super.unbind();

        target.rlLoginPassword = null;
        target.rlPayPassword = null;

        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;

        rlLoginPasswordView.setOnClickListener(null);
        rlLoginPasswordView = null;

        rlPayPasswordView.setOnClickListener(null);
        rlPayPasswordView = null;

        rlBackPasswordView.setOnClickListener(null);
        rlBackPasswordView = null;
    }
}
