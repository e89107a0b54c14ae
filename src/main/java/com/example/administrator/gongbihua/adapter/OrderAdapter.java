/*
 * Builds order rows: number, a state label looked up in STATES, the total quantity, the payment
 * and the order's lines in a nested InnerListView. All tap targets share one listener, which
 * starts OrderDetailActivity with the order serialised in a Bundle under "order" and passes that
 * Bundle as the "bundle" extra. setDataList swaps the list reference without a refresh.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.activity.OrderDetailActivity;
import com.example.administrator.gongbihua.bean.OrderBean;
import com.example.administrator.gongbihua.util.InnerListView;

import java.util.List;

/**
 * Rows of the order list: number, state, lines and total. A tap on the row, its lines or its button
 * opens the order's detail, where the order's actions are.
 */
public class OrderAdapter extends BaseAdapter {
    /**
     * The status code is the index into this array: codes 0 and 1 share the first label, and a
     * code of 9 or more shows empty text.
     */
    private static final String[] STATES = {"待付款", "待付款", "待发货", "待收货", "待评价", "订单已取消", "售后进行中", "退款成功", "订单已评价"};
    /**
     * Not final because setDataList replaces it.
     */
    private List<OrderBean.DataBean> list;
    private final Context context;

    /**
     * parent is the screen's root view, as OrderActivity hands it over.
     */
    public OrderAdapter(List<OrderBean.DataBean> list, Context context, View parent) {
        this.list = list;
        this.context = context;
    }

    /**
     * The caller must call notifyDataSetChanged after swapping.
     */
    public void setDataList(List<OrderBean.DataBean> list) {
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        }
        final OrderBean.DataBean order = list.get(position);
        // Adds up the quantities of all lines; lines of 2 and 3 pieces show a total of 5.
        int count = 0;
        for (OrderBean.DataBean.ItemsBean item : order.getItems()) {
            count += item.getQuantity();
        }
        ((TextView) convertView.findViewById(R.id.tv_order_number)).setText("订单号：" + order.getOrderId());
        ((TextView) convertView.findViewById(R.id.tv_order_statu)).setText(order.getStatus() < STATES.length ? STATES[order.getStatus()] : "");
        ((TextView) convertView.findViewById(R.id.tv_goods_money)).setText("共" + count + "件商品 合计：￥" + order.getPayment());
        InnerListView innerList = convertView.findViewById(R.id.inner_list);
        // A new inner adapter on each bind, so a recycled row lists this order's lines.
        innerList.setAdapter(new OrderItemAdapter(order.getItems(), context));

        // One listener serves the row, its button and its lines, so they all open the same order.
        final View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // putSerializable requires OrderBean.DataBean to be Serializable; the whole order
                // goes along with its lines.
                bundle.putSerializable("order", order);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            }
        };
        convertView.setOnClickListener(open);
        convertView.findViewById(R.id.tv_right_btn).setOnClickListener(open);
        // Taps on a nested line go to the same listener, so every part of the row opens the
        // detail.
        innerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                open.onClick(view);
            }
        });
        return convertView;
    }
}
