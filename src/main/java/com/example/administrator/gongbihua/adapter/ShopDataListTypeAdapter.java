/*
 * Adapts the category list to item_type_choice rows showing each category's name. The selection
 * lives in clickList, which the caller owns and the adapter only reads, so the caller changes its
 * flags and then calls notifyDataSetChanged to redraw.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.HomeTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of the search filter; the one flagged in clickList shows as chosen.
 */
public class ShopDataListTypeAdapter extends BaseAdapter {
    private final List<HomeTypeBean.DataBean> list;
    private final Context context;
    /**
     * Indexed like list: entry i is the flag of category i, so it needs at least as many entries
     * as list has categories.
     */
    private final ArrayList<Boolean> clickList;

    public ShopDataListTypeAdapter(List<HomeTypeBean.DataBean> list, Context context, ArrayList<Boolean> clickList) {
        this.list = list;
        this.context = context;
        this.clickList = clickList;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_type_choice, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
        textView.setText(list.get(position).getCategoryName());
        // Set on every call, true or false, so a recycled row does not keep the flag of the
        // category it showed before.
        textView.setSelected(clickList.get(position));
        return convertView;
    }
}
