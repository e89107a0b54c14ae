/*
 * Feeds a list view from a list of order lines held by reference: getCount and getItem read it
 * directly, and getView inflates item_order_goods only when no recycled row is passed in. It then
 * rewrites the picture and all four texts for the line at that position. OrderItemAdapter reuses
 * this behaviour unchanged.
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
import com.example.administrator.gongbihua.bean.OrderBean;
import com.example.administrator.gongbihua.common.URL;

import java.util.List;

/**
 * The lines of one order: picture, product name, specification, price and quantity.
 */
public class OrderDetailAdapter extends BaseAdapter {
    /**
     * Shared with the caller, so lines it adds or removes show once it calls notifyDataSetChanged.
     */
    private final List<OrderBean.DataBean.ItemsBean> list;
    private final Context context;

    public OrderDetailAdapter(List<OrderBean.DataBean.ItemsBean> list, Context context) {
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
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false);
        }
        OrderBean.DataBean.ItemsBean item = list.get(position);
        // The picture URL is URL.BASEURL followed by the line's image path, and a failed load
        // shows the jiazai image. A price of 12.5 and a quantity of 3 show as ￥12.5 and x3, with
        // no space after either sign.
        Glide.with(context).load(URL.BASEURL + item.getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai))
                .into((ImageView) convertView.findViewById(R.id.iv_goods_image));
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(item.getProductName());
        ((TextView) convertView.findViewById(R.id.tv_goods_sku)).setText(item.getSkuName());
        ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText("￥" + item.getSalePrice());
        ((TextView) convertView.findViewById(R.id.tv_goods_number)).setText("x" + item.getQuantity());
        return convertView;
    }
}
