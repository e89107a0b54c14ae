/*
 * Fetches the promotion messages with the saved token and shows the first one's title and the
 * number still unread. The unread count sets both the badge text and whether the badge is visible.
 */
package com.example.administrator.gongbihua.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.base.BaseActicvity;
import com.example.administrator.gongbihua.bean.MessagePromotionBean;
import com.example.administrator.gongbihua.common.MyCallBack;
import com.example.administrator.gongbihua.common.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.List;

/**
 * The member's message centre: the system messages (promotions, isDiscounts=1) with their latest
 * title and unread count, opening MessagePromotionActivity.
 */
public class MessageActivity extends BaseActicvity {

    /**
     * Set only from getMessageData's response; it holds a placeholder text when the list comes
     * back empty.
     */
    @BindView(R.id.tv_last_message)
    TextView tvLastMessage;
    @BindView(R.id.tv_unread)
    TextView tvUnread;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {

    }

    /**
     * Reloads on every resume, so messages read on the list screen no longer count on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMessageData();
    }

    @Override
    protected void initTitle() {
        // titleTV comes from the base activity; this screen only sets its text.
        titleTV.setText("消息中心");
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @OnClick({R.id.title_back_iv, R.id.ll_system_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            // Opens the list on top of this screen instead of finishing it.
            case R.id.ll_system_message:
                startActivity(new Intent(this, MessagePromotionActivity.class));
                break;
        }
    }

    private void getMessageData() {
        // The token LoginActivity saved under "headers" goes out as the authorization header; if
        // none was saved, an empty string is sent.
        OkHttpUtils.get().url(URL.MEMBERSMESSAGE)
                .addParams("isDiscounts", "1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // A message with read flag 0 counts as unread: for read flags 0, 1, 0 the
                        // count is 2 and the badge shows 2.
                        List<MessagePromotionBean.DataBean.ListBean> list = new Gson().fromJson(response, MessagePromotionBean.class).getData().getList();
                        int unread = 0;
                        for (MessagePromotionBean.DataBean.ListBean bean : list) {
                            if (bean.getRead() == 0) {
                                unread++;
                            }
                        }
                        // The server lists the newest first.
                        tvLastMessage.setText(list.isEmpty() ? "暂无消息" : list.get(0).getTitle());
                        // The badge is hidden when the count is 0, so it never reads zero; any
                        // later positive count makes it visible again.
                        tvUnread.setText(unread + "");
                        tvUnread.setVisibility(unread == 0 ? View.GONE : View.VISIBLE);
                    }
                });
    }
}
