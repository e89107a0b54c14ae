/*
 * Shows the message body passed in by the caller as styled text under a fixed title; the back
 * button only closes the screen.
 */
package com.example.administrator.gongbihua.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.util.URLImageParser;

/**
 * One message, its "content" extra shown as HTML.
 */
public class MessageDetailActivity extends BaseActicvity {
    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_full_content;
    }

    @Override
    protected void initView() {
        // Html.fromHtml hands each img tag's source to the URLImageParser tied to this TextView,
        // and the null tag handler leaves unknown tags unhandled.
        tvShopContent.setText(Html.fromHtml(getIntent().getStringExtra("content"), new URLImageParser(tvShopContent), null));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("消息详情");
    }

    /**
     * Returns false to the base class's EventBus hook; nothing in this class subscribes to events.
     */
    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }
}
