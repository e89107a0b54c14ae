/*
 * Binds friend circle posts: author, time, text, a row of pictures built during the bind, and the
 * comments joined into one block. Pictures load through Universal Image Loader from URL.BASEURL
 * plus each path. setDataList swaps the list reference without a refresh. Share and comment taps
 * pass the position captured at bind time to ShareListener and ReductionListener.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.bean.FriendBean;
import com.example.administrator.gongbihua.common.URL;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The friends circle's posts: author, time, text, pictures and comments, with a share and a
 * comment button whose taps go to the listeners with the post's position.
 */
public class FriendAdapter extends BaseAdapter {
    /**
     * Not final because setDataList replaces it.
     */
    private List<FriendBean.DataBean> list;
    private final Context context;
    private ShareListener shareListener;
    private ReductionListener reductionListener;

    public FriendAdapter(List<FriendBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * No refresh happens here; the caller must call notifyDataSetChanged.
     */
    public void setDataList(List<FriendBean.DataBean> list) {
        this.list = list;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setReductionListener(ReductionListener reductionListener) {
        this.reductionListener = reductionListener;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false);
        }
        FriendBean.DataBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getNickname());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getContent());
        LinearLayout pictures = (LinearLayout) convertView.findViewById(R.id.ll_pictures);
        // A recycled row may still hold the last post's pictures, so they are cleared before this
        // post's are added.
        pictures.removeAllViews();
        for (String img : item.getImgs()) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 80 dp converted to pixels; at density 3.0 each square is 240 px.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            pictures.addView(imageView, new LinearLayout.LayoutParams(size, size));
            // Universal Image Loader must have its configuration initialised before displayImage
            // is called.
            ImageLoader.getInstance().displayImage(URL.BASEURL + img, imageView);
        }
        StringBuilder comments = new StringBuilder();
        for (FriendBean.CommentsBean comment : item.getComments()) {
            // A newline goes only between comments. Two comments, from A and B, give "A：hi\nB：ok",
            // using the full-width colon.
            comments.append(comments.length() == 0 ? "" : "\n").append(comment.getNickname()).append("：").append(comment.getContent());
        }
        TextView tvComments = (TextView) convertView.findViewById(R.id.tv_comments);
        tvComments.setText(comments);
        // The block is hidden when there are no comments, so an empty text takes no space.
        tvComments.setVisibility(comments.length() == 0 ? View.GONE : View.VISIBLE);
        // Both listeners are reset on every bind, so a recycled row reports the post it now shows.
        convertView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onShare(position);
                }
            }
        });
        convertView.findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reductionListener != null) {
                    reductionListener.onReduction(position);
                }
            }
        });
        return convertView;
    }

    public interface ShareListener {
        void onShare(int position);
    }

    /**
     * Asked to open the comment box for the post at the position.
     */
    public interface ReductionListener {
        void onReduction(int position);
    }
}
