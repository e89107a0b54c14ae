/*
 * Fills item_teach rows from training items held by reference: title, content, and all the item's
 * comments gathered into one text view. Each row's comment button gets a new click listener
 * carrying the item bound at that moment, so a recycled row opens the evaluation screen for the
 * item it now shows.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.activity.TeachEvaluationActivity;
import com.example.administrator.gongbihua.bean.FriendBean;
import com.example.administrator.gongbihua.bean.TeachBean;

import java.util.List;

/**
 * The training items with their comments; the comment button opens TeachEvaluationActivity on the
 * item ("pid").
 */
public class TeachAdapter extends BaseAdapter {
    private final List<TeachBean.DataBean> list;
    private final Context context;

    public TeachAdapter(List<TeachBean.DataBean> list, Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teach, parent, false);
        }
        final TeachBean.DataBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getContent());
        // Each comment becomes "nickname：content", one per line: comments from A saying hi and
        // from B saying ok give "A：hi", then "B：ok" on the next line.
        StringBuilder comments = new StringBuilder();
        for (FriendBean.CommentsBean comment : item.getComments()) {
            comments.append(comments.length() == 0 ? "" : "\n").append(comment.getNickname()).append("：").append(comment.getContent());
        }
        TextView tvComments = (TextView) convertView.findViewById(R.id.tv_comments);
        tvComments.setText(comments);
        // Hidden when there are no comments and shown otherwise; it is set both ways so a recycled
        // row that had comments does not keep them visible.
        tvComments.setVisibility(comments.length() == 0 ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeachEvaluationActivity.class);
                // The id is passed as a string, so id 12 goes as "12".
                intent.putExtra("pid", "" + item.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
