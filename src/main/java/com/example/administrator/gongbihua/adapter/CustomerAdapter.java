/*
 * Binds team members to rows of nickname, phone and join time. The list is typed with a wildcard
 * over Level1Bean so CustomerTwoAdapter can hand in a List of Level2Bean. That compiles only
 * because Level2Bean is a subtype of Level1Bean, so both levels share this row binding.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.CustomerBean;

import java.util.List;

/**
 * Level 1 of the team: the members this member referred.
 */
public class CustomerAdapter extends BaseAdapter {
    /**
     * The wildcard lets the list be read as Level1Bean, but nothing can be added through it.
     */
    private final List<? extends CustomerBean.Level1Bean> list;
    private final Context context;

    public CustomerAdapter(List<? extends CustomerBean.Level1Bean> list, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row sets all three texts, so a recycled row shows only the current member.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_customer, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_nickname)).setText(list.get(position).getNickname());
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(list.get(position).getPhone());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(list.get(position).getCreateTime());
        return convertView;
    }
}
