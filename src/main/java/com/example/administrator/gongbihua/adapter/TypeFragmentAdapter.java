/*
 * Adapts the top categories to item_type rows showing each name. Which row looks selected comes
 * from clickList, which the caller owns and changes before calling notifyDataSetChanged.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The top categories on the left of the categories tab; the one flagged in clickList shows as
 * selected.
 */
public class TypeFragmentAdapter extends BaseAdapter {
    private final List<TypeBean.DataBean> list;
    private final Context context;
    /**
     * Entry i is the flag of category i, so this list must be at least as long as list.
     */
    private final ArrayList<Boolean> clickList;

    public TypeFragmentAdapter(List<TypeBean.DataBean> list, Context context, ArrayList<Boolean> clickList) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_type, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
        textView.setText(list.get(position).getCategoryName());
        // A selected row gets the main text color on white, the others maintext on the background
        // color. Both colors are set on every call, so a recycled row loses the look of the row it
        // showed before.
        boolean selected = clickList.get(position);
        textView.setTextColor(context.getResources().getColor(selected ? R.color.main : R.color.maintext));
        convertView.setBackgroundResource(selected ? R.color.white : R.color.background);
        return convertView;
    }
}
