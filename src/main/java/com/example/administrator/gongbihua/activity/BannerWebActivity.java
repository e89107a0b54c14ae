/*
 * Loads one web page into a WebView when the screen opens and tears the WebView down when it
 * closes. The page address and the title both come from the starting intent.
 */
package com.example.administrator.gongbihua.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Shows the web page of a banner: the address in the "webUrl" extra, titled by the "title" extra.
 */
public class BannerWebActivity extends BaseActicvity {
    WebView webView;
    AutoLinearLayout parent;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_banner_web;
    }

    @Override
    protected void initView() {
        // Turns JavaScript on for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links clicked on the page load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its layout and destroyed before super.onDestroy(), so it is
        // gone before the activity finishes its own teardown.
        parent.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
