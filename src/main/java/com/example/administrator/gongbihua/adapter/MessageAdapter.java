/*
 * Lists messages with title, time and plain-text content, plus a red dot for unread ones. Message
 * content arrives as HTML and is reduced to trimmed plain text before display. Every row view is
 * set on every bind, so recycled rows never keep another message's dot or text.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.MessagePromotionBean;

import java.util.List;

/**
 * Messages with title, time and the start of their text; unread ones carry a red dot.
 */
public class MessageAdapter extends BaseAdapter {
    private final List<MessagePromotionBean.DataBean.ListBean> list;
    private final Context context;

    public MessageAdapter(List<MessagePromotionBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow a message when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        }
        MessagePromotionBean.DataBean.ListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(Html.fromHtml(bean.getContent()).toString().trim());
        // A read value of 0 means unread; any other value hides the dot.
        convertView.findViewById(R.id.v_unread).setVisibility(bean.getRead() == 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
