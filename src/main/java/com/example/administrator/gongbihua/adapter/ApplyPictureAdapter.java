package com.example.administrator.gongbihua.adapter;

import android.content.Context;

import java.util.List;

/**
 * The pictures of an after-sale request: the picture grid of an evaluated line, for the one list
 * the request has.
 */
public class ApplyPictureAdapter extends EvaluationOrderPictureAdapter {
    public ApplyPictureAdapter(List<String> list, Context context) {
        super(list, context, 0);
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
