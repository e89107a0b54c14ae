/*
 * Fills LoginActivity's seven @BindView fields from the inflated layout and attaches a listener to
 * each of the five ids in its @OnClick list, each forwarding to onViewClicked. Unlike the
 * fast-login binding, llBack here is clickable, matching the ll_back case that finishes the
 * activity. unbind reverses the constructor: it nulls the seven fields, then detaches the five
 * listeners through the views stored here.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the views and clicks of LoginActivity, added to the title bar that the base
 * binding sets up.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * One stored view per click binding; unbind needs them because it nulls the activity fields
     * before it removes the listeners.
     */
    private View llBackView;
    private View tvRegisterView;
    private View tvFindPasswordView;
    private View btnLoginView;
    private View tvFastLoginView;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws at bind time if ll_back is missing, with the quoted description
        // in the message; castView then checks that the view is an AutoLinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", AutoLinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The username and password fields get no listeners; login() reads their text when the
        // button is tapped.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_find_password, "field 'tvFindPassword' and method 'onViewClicked'");
        target.tvFindPassword = Utils.castView(view, R.id.tv_find_password, "field 'tvFindPassword'", TextView.class);
        tvFindPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // Debounced like the others, so a rapid double tap on login gives one login() call and one
        // POST rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fast_login, "field 'tvFastLogin' and method 'onViewClicked'");
        target.tvFastLogin = Utils.castView(view, R.id.tv_fast_login, "field 'tvFastLogin'", TextView.class);
        tvFastLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied before super.unbind() so the fields can still be reached on the activity
        // afterwards.
        T target = this.target;
        super.unbind();

        target.llBack = null;
        target.tvRegister = null;
        target.etUsername = null;
        target.etPassword = null;
        target.tvFindPassword = null;
        target.btnLogin = null;
        target.tvFastLogin = null;

        // Each call must find its view set, so unbind can only follow a completed constructor and
        // cannot run twice.
        llBackView.setOnClickListener(null);
        llBackView = null;

        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;

        tvFindPasswordView.setOnClickListener(null);
        tvFindPasswordView = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;

        tvFastLoginView.setOnClickListener(null);
        tvFastLoginView = null;
    }
}
