/*
 * Lists saved items with an image, title and price, and can show a checkbox on each row for
 * multi-selection. Which rows are checked comes from clickPositionList, a list of flags indexed by
 * row position. Whether checkboxes appear comes from checkIsShow. Callers replace either value
 * through the setters, and the change appears when rows are next bound. Checkbox changes go to a
 * SingleRudderListener with the row position and the new state.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.MyCollectionBean;
import com.example.administrator.gongbihua.common.URL;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {

    private List<MyCollectionBean.DataBean> list;
    private Context mContext;

    private boolean checkIsShow;
    private SingleRudderListener singleRudderListener;
    /**
     * Needs at least one flag per entry in list, since getView reads it by position; a shorter
     * list throws IndexOutOfBoundsException.
     */
    private ArrayList<Boolean> clickPositionList;

    public MyCollectionAdapter(List<MyCollectionBean.DataBean> list, Context context, ArrayList<Boolean> clickPositionList, boolean checkIsShow) {
        this.list = list;
        this.mContext = context;
        this.clickPositionList = clickPositionList;
        this.checkIsShow = checkIsShow;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_collection, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The image path is appended to URL.BASEURL, and the jiazai mipmap is shown if loading
        // fails.
        Glide.with(mContext).
                load(URL.BASEURL + list.get(position).getImgPath())
                .apply(new RequestOptions().error(R.mipmap.jiazai))
                .into(viewHolder.ivCollectionIcon);
        viewHolder.tvCollectionName.setText(list.get(position).getTitle());
        viewHolder.tvCollectionMoney.setText("￥ " + list.get(position).getVipPrice());

        if (checkIsShow) {
            viewHolder.cbAllCheck.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cbAllCheck.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind so it reports the position the row shows now, not
        // the one it was inflated for.
        viewHolder.cbAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                singleRudderListener.onSteeringWheelChanged(position, isChecked);
            }
        });


        // Checked state is set again on each bind because a recycled checkbox keeps the state left
        // by its previous row.
        if (clickPositionList.get(position)) {
            viewHolder.cbAllCheck.setChecked(true);
        } else {
            viewHolder.cbAllCheck.setChecked(false);
        }


        return convertView;
    }

    public void setClickPositionList(ArrayList<Boolean> clickPositionList) {
        this.clickPositionList = clickPositionList;
    }

    public void setSingleRudderListener(SingleRudderListener singleRudderListener) {
        this.singleRudderListener = singleRudderListener;
    }


    static class ViewHolder {
        @BindView(R.id.cb_all_check)
        CheckBox cbAllCheck;
        @BindView(R.id.iv_collection_icon)
        ImageView ivCollectionIcon;
        @BindView(R.id.tv_collection_name)
        TextView tvCollectionName;
        @BindView(R.id.tv_collection_money)
        TextView tvCollectionMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setIsShow(boolean checkIsShow) {
        this.checkIsShow = checkIsShow;
    }


    /**
     * Reports a row checkbox change; position is the row's index in list.
     */
    public interface SingleRudderListener {
        void onSteeringWheelChanged(int position, boolean isChecked);
    }
}
