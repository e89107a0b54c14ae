/*
 * Shows a full HTML text passed in the "fullText" intent extra under a title taken from the
 * "title" extra, and the back button closes the screen.
 */
package com.example.administrator.gongbihua.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.util.URLImageParser;

public class FullContentActivity extends BaseActicvity {
    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_full_content;
    }

    @Override
    protected void initView() {
        // Html.fromHtml is given URLImageParser, built on the same TextView, to supply images for
        // img tags; no tag handler is passed.
        tvShopContent.setText(Html.fromHtml(getIntent().getStringExtra("fullText"), new URLImageParser(tvShopContent), null));
    }

    @Override
    protected void initTitle() {
        titleTV.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }
}
