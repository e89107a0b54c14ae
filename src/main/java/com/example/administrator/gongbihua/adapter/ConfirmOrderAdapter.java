/*
 * Lists the lines of an order summary, one row per OrderIntentBean, with image, title, SKU name,
 * unit price, count, and a line total with item count. getView reuses rows through the tag-held
 * holder and fills every text on each bind, computing the total from the price and count strings.
 * The list is set only at construction.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.OrderIntentBean;
import com.example.administrator.gongbihua.common.URL;
import com.othershe.library.NiceImageView;

import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter {

    private List<OrderIntentBean> list;
    private Context mContext;

    public ConfirmOrderAdapter(List<OrderIntentBean> list, Context mContext){
        this.list = list;
        this.mContext = mContext;
    }
    @Override
    public int getCount() {
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null){
            // Inflated without a parent; the holder is kept as the tag so recycled rows skip the
            // view lookup.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // URL.BASEURL is prefixed to the stored image path; a failed load shows the jiazai mipmap.
        Glide.with(mContext).load(URL.BASEURL + list.get(i).getImageUrl()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivDataIcon);

        holder.ivDataText.setText(list.get(i).getTitle());
        // The price is shown as the raw string; only the total is rounded to two places.
        holder.ivDataMoney.setText(list.get(i).getMoney());
        holder.ivDataNumber.setText("x" + list.get(i).getNumber());

        // Money and number are strings, and a non-numeric value throws NumberFormatException.
        // Example: money "12.5" and number "3" give 37.5, shown as "合计：37.50".
        float total = Float.parseFloat(list.get(i).getMoney()) * Integer.parseInt(list.get(i).getNumber());
        // String.format uses the default locale, so the decimal separator follows the device
        // setting.
        holder.tvGoodsMoney.setText("合计："+String.format("%.2f", total));
        holder.tvGoodsNumber.setText("共"+list.get(i).getNumber()+"件商品");
        holder.ivDataResponse.setText(list.get(i).getSkuName());

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_data_icon)
        NiceImageView ivDataIcon;
        @BindView(R.id.iv_data_text)
        TextView ivDataText;
        @BindView(R.id.iv_data_response)
        TextView ivDataResponse;
        @BindView(R.id.iv_data_money)
        TextView ivDataMoney;
        @BindView(R.id.iv_data_number)
        TextView ivDataNumber;
        @BindView(R.id.tv_goods_money)
        TextView tvGoodsMoney;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
