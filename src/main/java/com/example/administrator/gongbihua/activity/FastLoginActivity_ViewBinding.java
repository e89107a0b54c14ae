/*
 * Binds FastLoginActivity's views. The back area, username field and message field are plain
 * lookups. Register, send-code, find-password, login and fast-login each forward their clicks to
 * onViewClicked. llBack gets a field but no listener here, so taps on it are not routed through
 * this binding. Lookup order matters only for errors, since the first view missing from the layout
 * throws and stops binding; unbind nulls the eight activity fields, then detaches the five
 * listeners.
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
 * Binds the views and clicks of FastLoginActivity, added to the title bar that the base
 * binding sets up.
 */
public class FastLoginActivity_ViewBinding<T extends FastLoginActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * Five stored views, one per click binding, so unbind can remove each listener; llBack has
     * none because it gets no listener.
     */
    private View tvRegisterView;
    private View etSendMessageView;
    private View tvFindPasswordView;
    private View btnLoginView;
    private View tvFastLoginView;

    @UiThread
    public FastLoginActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Must be an AutoLinearLayout from the AutoLayout library, otherwise the cast throws
        // naming llBack.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        // et_send_message is bound as a TextView and made clickable, so the activity receives its
        // taps through onViewClicked like the buttons.
        view = Utils.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage' and method 'onViewClicked'");
        target.etSendMessage = Utils.castView(view, R.id.et_send_message, "field 'etSendMessage'", TextView.class);
        etSendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // A plain field lookup with no listener, so unbind only has to null the field for it.
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    }

    @Override
    public void unbind() {
        // Local copy taken before super.unbind(), so the eight fields can still be cleared on the
        // activity afterwards.
        T target = this.target;
        super.unbind();

        target.llBack = null;
        target.tvRegister = null;
        target.etUsername = null;
        target.etSendMessage = null;
        target.tvFindPassword = null;
        target.btnLogin = null;
        target.tvFastLogin = null;
        target.etMessage = null;

        // Listeners are removed through the views stored in this binding, not through the activity
        // fields, which were just nulled.
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;

        etSendMessageView.setOnClickListener(null);
        etSendMessageView = null;

        tvFindPasswordView.setOnClickListener(null);
        tvFindPasswordView = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;

        tvFastLoginView.setOnClickListener(null);
        tvFastLoginView = null;
    }
}
