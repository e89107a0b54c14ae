/*
 * Fills each evaluation row with avatar, name, text, date with SKU, a star bar and a grid of
 * pictures. Every bind gives the grid a new ArrayAdapter over that evaluation's image list and a
 * new click listener, so a recycled row shows and reports only the current evaluation's pictures.
 * A picture tap reaches ChangeListener.onChange with the row position and the cell index, so
 * list.get(position).getImgs().get(item) gives the picture.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.EvaluationBean;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.StarBarView;

import java.util.List;

/**
 * A product's evaluations: who, when, the stars, the text and the pictures. A tapped picture is
 * reported to the ChangeListener as (evaluation position, picture index).
 */
public class EvaluationListAdapter extends BaseAdapter {
    private final List<EvaluationBean.ListBean> list;
    private final Context context;
    /**
     * Optional; while null, picture taps are ignored.
     */
    private ChangeListener changeListener;

    public EvaluationListAdapter(List<EvaluationBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluation, parent, false);
        }
        EvaluationBean.ListBean bean = list.get(position);
        // The avatar path is relative and joined onto URL.BASEURL, with jiazai shown on failure.
        Glide.with(context).load(URL.BASEURL + bean.getHeadImg()).apply(new RequestOptions().error(R.mipmap.jiazai)).into((ImageView) convertView.findViewById(R.id.iv_user_icon));
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(bean.getUsername());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getReviewContent());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(bean.getReviewDate() + "  " + bean.getSkuName());
        StarBarView starBarView = (StarBarView) convertView.findViewById(R.id.star_view);
        starBarView.setIsIndicator(true);
        // Set on every bind so a recycled row never keeps the previous evaluation's rating.
        starBarView.setStarRating(bean.getReviewMark());
        GridView gvImage = (GridView) convertView.findViewById(R.id.gv_image);
        final List<String> imgs = bean.getImgs();
        // The resource id is 0 because the getView below builds its own ImageView and never
        // inflates a layout.
        gvImage.setAdapter(new ArrayAdapter<String>(context, 0, imgs) {
            @Override
            public View getView(int item, View view, ViewGroup group) {
                // Reuse the grid's recycled cell when one is given; otherwise create a new one.
                ImageView imageView = view == null ? new ImageView(context) : (ImageView) view;
                // Cells are a quarter of the screen width tall; a 1080 px wide screen gives 270 px
                // cells.
                imageView.setLayoutParams(new AdapterView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().widthPixels / 4));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Grid paths are also relative to URL.BASEURL.
                Glide.with(context).load(URL.BASEURL + imgs.get(item)).apply(new RequestOptions().error(R.mipmap.jiazai)).into(imageView);
                return imageView;
            }
        });
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int item, long id) {
                if (changeListener != null) {
                    // position is the row captured by this bind; item is the tapped grid cell.
                    changeListener.onChange(position, item);
                }
            }
        });
        return convertView;
    }

    public interface ChangeListener {
        void onChange(int position, int item);
    }
}
