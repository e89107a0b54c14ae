/*
 * Shows the steps of a shipment trace, each as its text and time, in the order the list holds
 * them. Rows are inflated only when no recycled row is offered.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.LogisticBean;

import java.util.List;

/**
 * The steps of a shipment's trace, each with its text and time.
 */
public class LogisticsAdapter extends BaseAdapter {
    private final List<LogisticBean.DataBeanX.DataBean> list;
    private final Context context;

    public LogisticsAdapter(List<LogisticBean.DataBeanX.DataBean> list, Context context) {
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
        // The id is the position, so it is not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both texts are rewritten on each bind, so recycled rows show only the current step.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_logistics, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_context)).setText(list.get(position).getContext());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(list.get(position).getTime());
        return convertView;
    }
}
