package com.example.administrator.gongbihua.adapter;

import android.content.Context;

import com.example.administrator.gongbihua.bean.OrderBean;

import java.util.List;

/**
 * The lines of an order inside a row of an order list; they show as in the order's detail.
 */
public class OrderItemAdapter extends OrderDetailAdapter {
    public OrderItemAdapter(List<OrderBean.DataBean.ItemsBean> list, Context context) {
        super(list, context);
    }
}
