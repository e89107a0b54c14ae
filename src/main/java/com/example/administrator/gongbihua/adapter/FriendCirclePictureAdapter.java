package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.event.DeletePictureEvent;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The pictures chosen for a new post (local paths), each with a delete button that posts a
 * DeletePictureEvent, and after them an add cell while fewer than nine are chosen.
 */
public class FriendCirclePictureAdapter extends BaseAdapter {
    private final List<String> list;
    private final Context context;

    public FriendCirclePictureAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // 8 pictures give 9 cells, counting the add cell; 9 give 9 cells with no add cell.
        return list.size() < 9 ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Null stands for the add cell.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend_picture, parent, false);
        }
        ImageView picture = (ImageView) convertView.findViewById(R.id.iv_picture);
        View delete = convertView.findViewById(R.id.iv_delete);
        if (position < list.size()) {
            ImageLoader.getInstance().displayImage("file://" + list.get(position), picture);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no order line here, so the line argument is always 0.
                    EventBus.getDefault().post(new DeletePictureEvent(0, position));
                }
            });
        } else {
            // Cancel any pending load on this recycled view, so a finishing picture load does not
            // replace the add icon.
            ImageLoader.getInstance().cancelDisplayTask(picture);
            picture.setImageResource(R.mipmap.pengyouquan_tianjia);
            // The delete button is hidden, so the listener left from a picture cell cannot be
            // tapped.
            delete.setVisibility(View.GONE);
        }
        return convertView;
    }
}
