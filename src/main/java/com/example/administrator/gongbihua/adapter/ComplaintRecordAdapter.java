/*
 * Shows the member's complaint records as rows of content and filing time, inflating a row only
 * when no recycled one is offered. The list is the caller's own reference, so changes to it appear
 * after notifyDataSetChanged.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.ComplaintRecordBean;

import java.util.List;

/**
 * The member's complaints, each with the time it was filed.
 */
public class ComplaintRecordAdapter extends BaseAdapter {
    private final List<ComplaintRecordBean.DataBean> list;
    private final Context context;

    public ComplaintRecordAdapter(List<ComplaintRecordBean.DataBean> list, Context context) {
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
        // The id is the position, so it is not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both texts are set on every bind, so reused rows never show an earlier complaint.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_complaint_record, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(list.get(position).getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(list.get(position).getCreateTime());
        return convertView;
    }
}
