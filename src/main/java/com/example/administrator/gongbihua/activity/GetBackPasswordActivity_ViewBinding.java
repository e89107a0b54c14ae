/*
 * Binds GetBackPasswordActivity's password-reset form: the phone, old-password and
 * confirm-password fields, the send-code view and the confirm button. Clicks on send-code, confirm
 * and the title back icon all go to onViewClicked, which tells them apart by view id. unbind
 * clears the five activity fields, then the three listeners.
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
 * Binds the views and clicks of GetBackPasswordActivity, added to the title bar that the base
 * binding sets up.
 */
public class GetBackPasswordActivity_ViewBinding<T extends GetBackPasswordActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * These stored views exist so unbind can detach the listeners; nothing else holds the title
     * back icon.
     */
    private View titleBackIvView;
    private View etSendMessageView;
    private View tvConfimView;

    @UiThread
    public GetBackPasswordActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The et_phone view is assigned to the activity field tvPhone and cast to TextView, which
        // an EditText satisfies because EditText extends TextView.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
        target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
        tvConfimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        // Like tvConfim, et_send_message gets both a field and a listener; castView throws if the
        // view is not a TextView.
        view = Utils.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage' and method 'onViewClicked'");
        target.etSendMessage = Utils.castView(view, R.id.et_send_message, "field 'etSendMessage'", TextView.class);
        etSendMessageView = view;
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
        // Taken before super.unbind() so the activity fields below can still be reached.
        T target = this.target;
        super.unbind();

        target.tvPhone = null;
        target.tvConfim = null;
        target.etOldPassword = null;
        target.etConfirmPassword = null;
        target.etSendMessage = null;

        // unbind must follow a completed constructor and run once; a second call would throw on
        // these nulled views.
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;

        etSendMessageView.setOnClickListener(null);
        etSendMessageView = null;

        tvConfimView.setOnClickListener(null);
        tvConfimView = null;
    }
}
