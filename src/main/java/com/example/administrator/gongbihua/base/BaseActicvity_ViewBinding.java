/*
 * Sets titleTV and rightTV on a BaseActicvity from the given root view when constructed, and sets
 * them back to null on unbind; the binding keeps its target until then.
 */
package com.example.administrator.gongbihua.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;

/**
 * Binds the shared title bar (title and right-hand text). Both are optional, so screens without a
 * title bar bind too.
 */
public class BaseActicvity_ViewBinding<T extends BaseActicvity> implements Unbinder {
    protected T target;

    @UiThread
    public BaseActicvity_ViewBinding(T target, View source) {
        this.target = target;
        // A missing view gives null rather than an error, so both fields may be null.
        target.titleTV = Utils.findOptionalViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
        target.rightTV = Utils.findOptionalViewAsType(source, R.id.title_right_tv, "field 'rightTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleTV = null;
        target.rightTV = null;
        this.target = null;
    }
}
