/*
 * Feeds a list of balance entries to a list view, one item_money row per entry, with three text
 * views filled from that entry.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.BalanceDetailBean;

import java.util.List;

/**
 * Entries of the member's balance: what, when and how much.
 */
public class BalanceDetailAdapter extends BaseAdapter {
    /**
     * Fixed at construction. getCount reads its size on every call, so entries added to this same
     * list appear once the adapter is notified of the change.
     */
    private final List<BalanceDetailBean.DataBean> list;
    private final Context context;

    public BalanceDetailAdapter(List<BalanceDetailBean.DataBean> list, Context context) {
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
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered. A recycled row has all three
        // texts overwritten, so no old entry's values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_money, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_remark)).setText(list.get(position).getRemark());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(list.get(position).getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(list.get(position).getMoney());
        return convertView;
    }
}
