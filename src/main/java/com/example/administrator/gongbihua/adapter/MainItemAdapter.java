/*
 * Binds home category products to cards of picture, name and price. getCount treats a null list as
 * empty, so an adapter built before data arrives shows nothing. The other methods index the list
 * directly; the view only asks for positions below getCount. The list is kept by reference, so the
 * caller's later changes show after notifyDataSetChanged.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.HomeDataBean;
import com.example.administrator.gongbihua.common.URL;

import java.util.List;

/**
 * The products of a home category as cards: picture, name and price. Used by the horizontal strip
 * and, through MainDataItemAdapter, by each category's grid.
 */
public class MainItemAdapter extends BaseAdapter {
    private final List<HomeDataBean.ProductsBean> list;
    private final Context context;

    public MainItemAdapter(List<HomeDataBean.ProductsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return list != null ? list.size() : 0;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_product, parent, false);
        }
        HomeDataBean.ProductsBean product = list.get(position);
        // The image path is relative and joined onto URL.BASEURL, with jiazai shown if it fails.
        Glide.with(context).load(URL.BASEURL + product.getImg()).apply(new RequestOptions().error(R.mipmap.jiazai))
                .into((ImageView) convertView.findViewById(R.id.iv_data));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(product.getName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + product.getPrice());
        return convertView;
    }
}
