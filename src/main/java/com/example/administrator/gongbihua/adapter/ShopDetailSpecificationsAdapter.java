/*
 * Builds one item_specifications row per SKU attribute, holding the attribute name and a CSLayout
 * filled with its value strings as tags. Which tag looks chosen is read from
 * specificationCountBeans at the row's position; that list is owned and updated by the caller, and
 * the adapter never writes to it. Taps leave only through SingleRudderListener, so nothing changes
 * on screen until the caller updates the list and redraws.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.GoodsSpecofocatiomsBean;
import com.example.administrator.gongbihua.bean.SpecificationCountBean;
import com.example.administrator.gongbihua.util.CSLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The SKU attributes of a product, each with its values as tags; the value chosen in
 * specificationCountBeans shows as selected. A tapped value is reported to the SingleRudderListener
 * as (attribute position, value index); the screen records the choice and redraws.
 */
public class ShopDetailSpecificationsAdapter extends BaseAdapter {
    private final List<GoodsSpecofocatiomsBean.DataBean> list;
    private final Context context;
    /**
     * Indexed like list: entry i holds the chosen value index of attribute i, so it must have an
     * entry for each attribute.
     */
    private final ArrayList<SpecificationCountBean> specificationCountBeans;
    /**
     * May stay null, in which case taps are ignored.
     */
    private SingleRudderListener singleRudderListener;

    public ShopDetailSpecificationsAdapter(List<GoodsSpecofocatiomsBean.DataBean> list, Context context, ArrayList<SpecificationCountBean> specificationCountBeans) {
        this.list = list;
        this.context = context;
        this.specificationCountBeans = specificationCountBeans;
    }

    public void setSingleRudderListener(SingleRudderListener singleRudderListener) {
        this.singleRudderListener = singleRudderListener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_specifications, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getAttributeName());
        List<GoodsSpecofocatiomsBean.ValuesBean> values = list.get(position).getValues();
        // Copies the value strings in order, so word i is value i of this attribute.
        String[] words = new String[values.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = values.get(i).getValueStr();
        }
        CSLayout csLayout = (CSLayout) convertView.findViewById(R.id.cs_layout);
        csLayout.loadView(words);
        // Any index outside the tags, such as -1, highlights none. With three tags and chosen 1,
        // tag 1 gets solid_pink and the main color while tags 0 and 2 get solid_pink_no_stroke and
        // black. Every tag is styled, so no style stays from a recycled row.
        int chosen = specificationCountBeans.get(position).getValueIndex();
        for (int i = 0; i < csLayout.getChildCount(); i++) {
            TextView tag = (TextView) csLayout.getChildAt(i);
            tag.setBackgroundResource(i == chosen ? R.drawable.solid_pink : R.drawable.solid_pink_no_stroke);
            tag.setTextColor(context.getResources().getColor(i == chosen ? R.color.main : R.color.black));
        }
        // The listener captures this call's position, so a tap reports the attribute of the row as
        // now bound, together with the index CSLayout passes.
        csLayout.addItemListener(new CSLayout.ItemListener() {
            @Override
            public void registerListener(int pos, TextView view) {
                if (singleRudderListener != null) {
                    singleRudderListener.onSteeringWheelChanged(position, pos);
                }
            }
        });
        return convertView;
    }

    public interface SingleRudderListener {
        void onSteeringWheelChanged(int attributePosition, int valueIndex);
    }
}
