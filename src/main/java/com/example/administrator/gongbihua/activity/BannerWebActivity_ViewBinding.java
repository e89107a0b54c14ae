/*
 * Binds BannerWebActivity's webView and parent fields to the WebView and AutoLinearLayout found
 * under the source view, after the base class binding. unbind nulls both fields.
 */
package com.example.administrator.gongbihua.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class BannerWebActivity_ViewBinding<T extends BannerWebActivity> extends BaseActicvity_ViewBinding<T> {
    @UiThread
    public BannerWebActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'parent'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        // Clearing the fields lets the activity drop its references to these views once unbound.
        target.webView = null;
        target.parent = null;
    }

}
