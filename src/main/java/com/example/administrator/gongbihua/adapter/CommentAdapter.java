/*
 * Shows one rating card per ordered item in a RecyclerView, each with the item image, a star bar,
 * a text box and a grid of pictures. The adapter reads stars and pictures from starList and
 * pictureList by position but writes nothing back: star changes, grid taps and typed text go out
 * through three listener interfaces with the row position, and the owner keeps the results. The
 * lists are indexed together, so starList and pictureList need an entry for every item.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.OrderBean;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.util.InnerGridView;
import com.example.administrator.gongbihua.util.StarBar;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private Context mContext;
    private List<OrderBean.DataBean.ItemsBean> list;
    private ChangeListener changeListener;
    private starListener starListener;
    private textListener textListener;
    /**
     * Picture paths per row; each inner list goes to that row's picture grid.
     */
    private ArrayList<ArrayList<String>> pictureList;
    private ArrayList<Integer> starList;

    public CommentAdapter(List<OrderBean.DataBean.ItemsBean> list, Context context, ArrayList<ArrayList<String>> pictureList, ArrayList<Integer> starList) {
        this.list = list;
        this.mContext = context;
        this.pictureList = pictureList;
        this.starList = starList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the RecyclerView adds it itself and
        // the root's layout parameters still apply.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_order, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Leaves scrolling to the outer list, so the grid inside a card does not take part in
        // nested scrolling.
        holder.gvList.setNestedScrollingEnabled(false);
        Glide.with(mContext).load(URL.BASEURL + list.get(position).getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivShopImage);
        holder.starView.setIntegerMark(true);
        // Restores the row's stored mark on each bind; the star listener must be set before a user
        // changes a mark.
        holder.starView.setStarMark(starList.get(position));
        holder.starView.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                starListener.onChange(position,mark);
            }
        });

        // A new picture adapter on each bind, given the row's picture list and its position.
        EvaluationOrderPictureAdapter evaluationOrderPictureAdapter = new EvaluationOrderPictureAdapter(pictureList.get(position), mContext,position);
        holder.gvList.setAdapter(evaluationOrderPictureAdapter);

        //item的监听
        holder.gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any cell tap reports only the row position; the tapped cell index i is not
                // passed on.
                changeListener.onChange(position);
            }
        });

        // A recycled box drops the watcher of the item it showed before, so typing reports only
        // this position.
        holder.edtContent.removeTextChangedListener(holder.textWatcher);
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each edit with the box's full text, so the owner can overwrite the
                // row's text each time.
                textListener.onChange(position,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.edtContent.addTextChangedListener(holder.textWatcher);

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        // list must be non-null; its size sets the card count.
        return list.size();
    }




    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShopImage;
        StarBar starView;
        EditText edtContent;
        InnerGridView gvList;
        /**
         * The watcher now attached to edtContent, kept so the next bind can remove it.
         */
        TextWatcher textWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ivShopImage = (ImageView) itemView.findViewById(R.id.iv_shop_image);
            starView = (StarBar) itemView.findViewById(R.id.star_view);
            edtContent = (EditText) itemView.findViewById(R.id.edt_content);
            gvList = (InnerGridView) itemView.findViewById(R.id.gv_list);


        }
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * The three setChangeListener overloads are told apart by parameter type, each filling a
     * different field.
     */
    public void setChangeListener(starListener starListener) {
        this.starListener = starListener;
    }

    public void setChangeListener(textListener textListener) {
        this.textListener = textListener;
    }

    public interface starListener{
        void onChange(int position,float mark);
    }

    public interface ChangeListener {
        void onChange(int position);
    }

    public interface textListener {
        void onChange(int position,String text);
    }

}
