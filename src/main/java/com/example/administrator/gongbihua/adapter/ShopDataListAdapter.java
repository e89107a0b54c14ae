/*
 * Adapts search results to item_shop_data_list rows; it reads the same result type as
 * ShopDataGridAdapter, so one result list can back either adapter. Each getView reuses or inflates
 * a row, loads the picture with Glide from URL.BASEURL plus the image path, and writes five texts
 * from the result at that position.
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
import com.example.administrator.gongbihua.bean.ShopDataListBean;
import com.example.administrator.gongbihua.common.URL;

import java.util.List;

/**
 * Search results as a list: picture, name, price, sale price and sales.
 */
public class ShopDataListAdapter extends BaseAdapter {
    private final List<ShopDataListBean.DataBean> list;
    private final Context context;

    public ShopDataListAdapter(List<ShopDataListBean.DataBean> list, Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_data_list, parent, false);
        }
        ShopDataListBean.DataBean bean = list.get(position);
        // If the picture fails to load, the jiazai image is shown instead.
        Glide.with(context).load(URL.BASEURL + bean.getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into((ImageView) convertView.findViewById(R.id.iv_icon));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getProductName());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText("￥ " + bean.getVipPrice());
        ((TextView) convertView.findViewById(R.id.tv_sale_money)).setText("￥ " + bean.getSalePrice());
        ((TextView) convertView.findViewById(R.id.tv_sale_counts)).setText("已售 " + bean.getSaleCounts());
        return convertView;
    }
}
