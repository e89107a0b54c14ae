/*
 * Shows one item_parameter row per product attribute, with the attribute name and all its values
 * joined into one string. The list is read by reference on each call, and a recycled row is
 * refilled in full.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.GoodsSpecofocatiomsBean;

import java.util.List;

/**
 * A product's parameters: each attribute's name and its values.
 */
public class ParameterAdapter extends BaseAdapter {
    private final List<GoodsSpecofocatiomsBean.DataBean> list;
    private final Context context;

    public ParameterAdapter(List<GoodsSpecofocatiomsBean.DataBean> list, Context context) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_parameter, parent, false);
        }
        // Builds the joined text, putting the separator, a full-width comma, before every value
        // but the first. Values A, B and C give "A，B，C", a single value appears alone, and no
        // values give an empty string.
        String values = "";
        for (GoodsSpecofocatiomsBean.ValuesBean value : list.get(position).getValues()) {
            values += (values.isEmpty() ? "" : "，") + value.getValueStr();
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getAttributeName());
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(values);
        return convertView;
    }
}
