/*
 * Renders a list of categories, each row showing the category name above a nested grid of that
 * category's products. For each row getView builds a MainDataItemAdapter from the row's products
 * and sets two click handlers: a grid cell opens ShopDataDetailActivity for that product, and the
 * row's rl_data_list area opens ShopDataListActivity for the category. Both ids are sent as
 * strings under the "productId" extra.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.activity.ShopDataDetailActivity;
import com.example.administrator.gongbihua.activity.ShopDataListActivity;
import com.example.administrator.gongbihua.bean.HomeDataBean;
import com.example.administrator.gongbihua.util.InnerGridView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class MainDataAdapter extends BaseAdapter {

    private List<HomeDataBean.DataBean> list;
    private Context mContext;


    public MainDataAdapter(List<HomeDataBean.DataBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Rows are recycled: child views are looked up once per inflated row and cached in the
        // tag, so the else branch relies on every convertView having been built here.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main_data_type_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mText = convertView.findViewById(R.id.tv_type_data);
            viewHolder.innerGridView = convertView.findViewById(R.id.gv_data);
            viewHolder.mParent = convertView.findViewById(R.id.rl_parent);
            viewHolder.mDataList = convertView.findViewById(R.id.rl_data_list);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mText.setText(list.get(position).getCategoryName());

        // The grid adapter is rebuilt on each bind because a recycled row may now show a different
        // category's products.
        MainDataItemAdapter mainDataItemAdapter = new MainDataItemAdapter(list.get(position).getProducts(), mContext);

        viewHolder.innerGridView.setAdapter(mainDataItemAdapter);
        viewHolder.innerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                Intent intent = new Intent(mContext, ShopDataDetailActivity.class);
                // position is the outer row and position1 the grid cell, so row 2, cell 0 sends
                // the id of the first product of the third category; appending "" turns the id
                // into a String.
                intent.putExtra("productId", list.get(position).getProducts().get(position1).getProductId() + "");
                mContext.startActivity(intent);
            }
        });

        viewHolder.mDataList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopDataListActivity.class);
                // Despite the key name, this sends the category's own id, not a product id.
                intent.putExtra("productId", list.get(position).getId() + "");
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds one row's child views so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView mText;
        InnerGridView innerGridView;

        AutoLinearLayout mParent;
        AutoRelativeLayout mDataList;
    }
}
