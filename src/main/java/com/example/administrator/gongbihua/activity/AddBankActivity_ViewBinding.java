/*
 * Binds AddBankActivity's two input fields and wires the confirm button and the back arrow to its
 * onViewClicked; unbind clears the fields and removes both listeners.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> extends BaseActicvity_ViewBinding<T> {
    private View viewConfirm;
    private View viewBack;

    @UiThread
    public AddBankActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // One local is reused for each clickable view; the field assigned right after it keeps
        // that view for unbind.
        View view;
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
        target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        // Debounced, so a rapid second tap on confirm is dropped instead of calling onViewClicked,
        // and with it the add request, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() so its fields can be cleared afterwards. A
        // second unbind would fail on the already-nulled views.
        T target = this.target;
        super.unbind();
        target.etBankName = null;
        target.etBankNumber = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
