package com.example.administrator.gongbihua.adapter;

import android.content.Context;

import com.example.administrator.gongbihua.bean.HomeDataBean;

import java.util.List;

/**
 * The product grid of one home category row: the same cards as the horizontal strip.
 */
public class MainDataItemAdapter extends MainItemAdapter {
    public MainDataItemAdapter(List<HomeDataBean.ProductsBean> list, Context context) {
        super(list, context);
    }
}
