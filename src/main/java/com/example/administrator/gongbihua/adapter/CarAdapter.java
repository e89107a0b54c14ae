/*
 * Shows product rows, one per CarBean.DataBean, with a check box, a quantity box with minus and
 * plus buttons, and a tap area that opens the product page. The adapter keeps no check or quantity
 * state of its own: getView reads check state from clickPositionList and quantity from the data
 * row, and every change goes out through the two listener interfaces with the row position. The
 * owner handles those calls, then supplies new lists through setListData or setClickListData and
 * redraws.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.activity.ShopDataDetailActivity;
import com.example.administrator.gongbihua.bean.CarBean;
import com.example.administrator.gongbihua.common.URL;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CarAdapter extends BaseAdapter {
    private Context mContext;
    private List<CarBean.DataBean> list;
    /**
     * One flag per row, read by position, so it must be at least as long as list; true draws the
     * row checked.
     */
    private ArrayList<Boolean> clickPositionList;
    private ReductionListener reductionListener;
    private SingleRudderListener singleRudderListener;


    public CarAdapter(List<CarBean.DataBean> list, Context mContext, ArrayList<Boolean> clickPositionList) {
        this.list = list;
        this.mContext = mContext;
        this.clickPositionList = clickPositionList;
    }

    @Override
    public int getCount() {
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_car, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // The row's image path is appended to URL.BASEURL; a failed load shows the jiazai mipmap
        // instead.
        Glide.with(mContext).load(URL.BASEURL + list.get(position).getSkuImg()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivGoodsIcon);
        holder.tvGoodsTitle.setText(list.get(position).getProductName());
        holder.tvGoodsMoney.setText("￥ " + list.get(position).getVipPrice());
        // The empty-string prefix turns the int into text; passing the int alone would call the
        // setText overload that takes a string resource id.
        holder.tvNumber.setText(""+list.get(position).getQuantity());
        holder.tvGoodsDesc.setText(list.get(position).getSkuName());

        // a recycled row still carries the listener of its previous position
        holder.cbCheck.setOnCheckedChangeListener(null);
        if (clickPositionList.get(position)) {
            holder.cbCheck.setChecked(true);
        } else {
            holder.cbCheck.setChecked(false);
        }

        // Checking only reports position and new state; clickPositionList is not written here, so
        // the owner must update it or the next bind restores the old state. The listener must be
        // set before the first tap.
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                singleRudderListener.onSteeringWheelChanged(position, b);
            }
        });

        holder.tvReduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the wanted count, not a change: quantity 3 sends 2 and quantity 1 sends 0;
                // no lower bound is applied, and the shown number stays until the data is
                // replaced.
                reductionListener.onReduction(position, list.get(position).getQuantity() - 1);
            }
        });

        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the minus button with one added: quantity 3 sends 4.
                reductionListener.onReduction(position, list.get(position).getQuantity() + 1);
            }
        });

        holder.llIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopDataDetailActivity.class);
                intent.putExtra("productId",""+list.get(position).getProductId());
                // The new-task flag lets the start succeed when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });



        return view;
    }

    static class ViewHolder {
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.iv_goods_icon)
        ImageView ivGoodsIcon;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_goods_money)
        TextView tvGoodsMoney;
        @BindView(R.id.tv_reduction)
        TextView tvReduction;
        @BindView(R.id.tv_number)
        EditText tvNumber;
        @BindView(R.id.tv_goods_desc)
        TextView tvGoodsDesc;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.ll_intent)
        AutoLinearLayout llIntent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setReductionListener(ReductionListener changeListener) {
        this.reductionListener = changeListener;
    }

    public void setSingleRudderListener(SingleRudderListener singleRudderListener) {
        this.singleRudderListener = singleRudderListener;
    }

    /**
     * Neither list setter redraws; call notifyDataSetChanged after replacing data so rows rebind.
     */
    public void setListData(List<CarBean.DataBean> list) {
        this.list = list;
    }

    public void setClickListData(ArrayList<Boolean> clickPositionList) {
        this.clickPositionList = clickPositionList;
    }


    public interface ReductionListener {
        /**
         * number is the target quantity for the row at position, computed from its current
         * quantity.
         */
        void onReduction(int position, int number);

    }

    public interface SingleRudderListener {
        void onSteeringWheelChanged(int position, boolean isChecked);
    }

}
