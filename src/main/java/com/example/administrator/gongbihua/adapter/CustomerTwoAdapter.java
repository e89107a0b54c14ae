package com.example.administrator.gongbihua.adapter;

import android.content.Context;

import com.example.administrator.gongbihua.bean.CustomerBean;

import java.util.List;

/**
 * Level 2 of the team: the members referred by this member's level 1, shown as level 1 is.
 */
public class CustomerTwoAdapter extends CustomerAdapter {
    public CustomerTwoAdapter(List<CustomerBean.Level2Bean> list, Context context) {
        super(list, context);
    }
}
