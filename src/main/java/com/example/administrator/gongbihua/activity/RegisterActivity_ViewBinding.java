/*
 * Connects RegisterActivity to its layout. Four EditTexts, a TextView, a Button and a CheckBox
 * become activity fields, and seven views get debounced listeners that all call
 * onViewClicked(View) with the clicked view. Two of those clickable views, et_send_message and
 * btn_login, are also fields. The other five, including the back button and the title-bar right
 * text, are held only here so unbind can detach them. unbind clears the seven fields before
 * removing all seven listeners.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

/**
 * Binds the views and clicks of RegisterActivity, added to the title bar that the base
 * binding sets up.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * One listener owner per clickable id; only etSendMessageView and btnLoginView are the same
     * objects the activity also holds as fields.
     */
    private View titleBackIvView;
    private View titleRightTvView;
    private View etSendMessageView;
    private View btnLoginView;
    private View tvAgreeAgreementView;
    private View tvRegisterView;
    private View llSceenView;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // These inputs, like et_recommend_username below, get no listener, only a type-checked
        // lookup that throws if the id is missing or the view is not an EditText.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        // Bound as a TextView and made clickable. findRequiredView checks that the view exists,
        // then castView checks its type, and each throws with the description on failure.
        view = Utils.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage' and method 'onViewClicked'");
        target.etSendMessage = Utils.castView(view, R.id.et_send_message, "field 'etSendMessage'", TextView.class);
        etSendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etRecommendUsername = Utils.findRequiredViewAsType(source, R.id.et_recommend_username, "field 'etRecommendUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox gets no listener here, so toggling it does not reach onViewClicked; its
        // state is available only through the field.
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        // From here on, views are looked up only for their clicks, so onViewClicked is reached
        // from views the activity holds no reference to.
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
        view = Utils.findRequiredView(source, R.id.tv_agree_agreement, "method 'onViewClicked'");
        tvAgreeAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_sceen is also wired to onViewClicked, so a click on it goes to the same handler as
        // the buttons.
        view = Utils.findRequiredView(source, R.id.ll_sceen, "method 'onViewClicked'");
        llSceenView = view;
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

        target.etUsername = null;
        target.etPassword = null;
        target.etMessage = null;
        target.etSendMessage = null;
        target.etRecommendUsername = null;
        target.btnLogin = null;
        target.cbAgree = null;

        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture the target activity.
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;

        titleRightTvView.setOnClickListener(null);
        titleRightTvView = null;

        etSendMessageView.setOnClickListener(null);
        etSendMessageView = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;

        tvAgreeAgreementView.setOnClickListener(null);
        tvAgreeAgreementView = null;

        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;

        llSceenView.setOnClickListener(null);
        llSceenView = null;
    }
}
