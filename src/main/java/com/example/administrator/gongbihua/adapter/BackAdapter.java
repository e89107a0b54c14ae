/*
 * Shows one row per OrderBean.DataBean, each with a nested list of its items, restyled buttons and
 * a refund status line. getView builds or reuses a row and gives its inner list a fresh
 * OrderItemAdapter for that order's items. Tapping the right button or any nested item opens
 * BackDetailActivity with the whole order attached. Rows read the list by position on each bind
 * and each click, and setDataList swaps that list.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.activity.BackDetailActivity;
import com.example.administrator.gongbihua.bean.OrderBean;
import com.example.administrator.gongbihua.util.InnerListView;

import java.util.List;

public class BackAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderBean.DataBean> list;

    public BackAdapter(List<OrderBean.DataBean> list, Context mcontext) {
        this.list = list;
        this.mContext = mcontext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn until setDataList supplies data.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with no parent, so the root's layout parameters are not resolved against
            // the list; the holder is stored as the tag so a recycled row skips the view lookup.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_back_order, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Every bind sets these styles again because a recycled row may come from any position;
        // the left-aligned button is always hidden in this list.
        holder.tvRightBtn.setText("查看详情");
        holder.tvRightBtn.setBackgroundResource(R.drawable.borner_red);
        holder.tvRightBtn.setTextColor(Color.parseColor("#ff0000"));
        holder.tvLeftBtn.setBackgroundResource(R.drawable.border_white);
        holder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        holder.tvAlignLeftBtn.setVisibility(View.GONE);


        //按钮点击事件的监听
        holder.tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BackDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen reads the order under "order" from the Bundle stored as extra
                // "bundle".
                bundle.putSerializable("order", list.get(position));
                intent.putExtra("bundle", bundle);
                mContext.startActivity(intent);
            }
        });

        // Taps on any nested item open the same detail screen as the right button; the tapped
        // item's index is ignored and the outer position picks the order.
        holder.innerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positions, long l) {
                Intent intent = new Intent(mContext, BackDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", list.get(position));
                intent.putExtra("bundle", bundle);
                mContext.startActivity(intent);
            }
        });

        // A new item adapter is made on each bind, so a recycled inner list never keeps the items
        // of the order it showed before.
        OrderItemAdapter orderItemAdapter = new OrderItemAdapter(list.get(position).getItems(), mContext);
        holder.innerList.setAdapter(orderItemAdapter);

        // Only statuses 6 and 7 write text here, as refund in progress and refund succeeded; any
        // other status sets nothing on this view.
        if(list.get(position).getStatus() == 6){
            holder.tvGoodsMoney.setText("退款进行中");
        }else  if(list.get(position).getStatus() == 7){
            holder.tvGoodsMoney.setText("退款成功");
        }


        return view;
    }

    static class ViewHolder {
        @BindView(R.id.inner_list)
        InnerListView innerList;
        @BindView(R.id.tv_goods_money)
        TextView tvGoodsMoney;
        @BindView(R.id.tv_right_btn)
        TextView tvRightBtn;
        @BindView(R.id.tv_left_btn)
        TextView tvLeftBtn;
        @BindView(R.id.tv_align_left_btn)
        TextView tvAlignLeftBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setDataList(List<OrderBean.DataBean> list) {
        // Only replaces the reference; the shown rows change after notifyDataSetChanged is called
        // on this adapter.
        this.list = list;
    }
    

}
