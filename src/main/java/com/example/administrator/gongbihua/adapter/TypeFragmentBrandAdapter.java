/*
 * Shows the name and big image of each child category in item_type_brand rows. The list can be
 * replaced at any time with setDataList, and getCount treats a null list as empty, so the list
 * view then asks for no rows.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.TypeBean;
import com.example.administrator.gongbihua.common.URL;

import java.util.List;

/**
 * The selected category's children on the right of the categories tab, each with its picture; a
 * tap on one is handed to the ChangeListener with its position.
 */
public class TypeFragmentBrandAdapter extends BaseAdapter {
    /**
     * Not final: setDataList replaces it, and the adapter reads whichever list is current on each
     * call.
     */
    private List<TypeBean.DataBean.ChildBean> list;
    private final Context context;
    private ChangeListener changeListener;

    /** list may be null: it shows nothing. */
    public TypeFragmentBrandAdapter(List<TypeBean.DataBean.ChildBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setDataList(List<TypeBean.DataBean.ChildBean> list) {
        // Only swaps the reference; the caller must then call notifyDataSetChanged for the list
        // view to show the new rows.
        this.list = list;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_type_brand, parent, false);
        }
        TypeBean.DataBean.ChildBean child = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(child.getCategoryName());
        // The image URL is URL.BASEURL followed by the child's big image path, and the jiazai
        // image shows if loading fails.
        Glide.with(context).load(URL.BASEURL + child.getBigImageUrl()).apply(new RequestOptions().error(R.mipmap.jiazai))
                .into((ImageView) convertView.findViewById(R.id.iv_icon));
        // A new listener is set on each bind and captures this call's position, so a recycled row
        // reports the position it now shows. setChangeListener must be called before rows are
        // tapped, as the listener is called without a check.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeListener.onChange(position);
            }
        });
        return convertView;
    }

    public interface ChangeListener {
        void onChange(int position);
    }
}
