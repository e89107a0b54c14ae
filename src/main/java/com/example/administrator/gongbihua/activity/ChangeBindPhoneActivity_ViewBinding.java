/*
 * Connects ChangeBindPhoneActivity to its layout. The constructor finds the old-phone label and
 * the two input fields by id and stores them in the activity's fields. It routes taps on the back,
 * send-code and confirm views to the activity's single onViewClicked, which tells them apart by
 * view id. The clickable views are kept in fields so that unbind can detach their listeners and
 * drop every reference the constructor set, after the base binding has released its own.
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

public class ChangeBindPhoneActivity_ViewBinding<T extends ChangeBindPhoneActivity> extends BaseActicvity_ViewBinding<T> {
    private View viewTitleBackIv;
    private View viewTvSendCode;
    private View viewTvConfirm;

    @UiThread
    public ChangeBindPhoneActivity_ViewBinding(final T target, View source) {
        // The base binding's work is finished before this screen's own views are looked up.
        super(target, source);
        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field given in this string in the message.
        target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        viewTitleBackIv = view;
        // DebouncingOnClickListener drops a second tap that arrives in the same frame, so a quick
        // double tap sends one code request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onViewClicked'");
        viewTvSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewTvConfirm = view;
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
        target.tvOldPhone = null;
        target.etPhone = null;
        target.etCode = null;
        // Each listener is cleared before its field is nulled, because the listeners hold the
        // target and would otherwise keep the activity reachable from its views.
        viewTitleBackIv.setOnClickListener(null);
        viewTitleBackIv = null;
        viewTvSendCode.setOnClickListener(null);
        viewTvSendCode = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
