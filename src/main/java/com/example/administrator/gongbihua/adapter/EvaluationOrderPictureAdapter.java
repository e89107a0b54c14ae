/*
 * Shows one order line's chosen pictures, loaded from local files, and then an add cell until MAX
 * pictures are chosen. getCount, getItem and getView share one rule: an index below list.size() is
 * a picture, and anything at or past it is the add cell. Deleting only posts a DeletePictureEvent
 * with this adapter's line and the picture's index; the adapter never changes the list itself.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.event.DeletePictureEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * The pictures chosen for one line of an order (position), then a cell to add more while there
 * are fewer than 9. A picture's delete mark posts a DeletePictureEvent with the line and the
 * picture's index; the screen removes it.
 */
public class EvaluationOrderPictureAdapter extends BaseAdapter {
    private static final int MAX = 9;
    /**
     * Protected, so subclasses and the package can reach the same list the cells are drawn from.
     */
    protected List<String> list;
    private final Context context;
    /**
     * The order line index, not a cell index; it goes into every DeletePictureEvent.
     */
    private final int position;

    public EvaluationOrderPictureAdapter(List<String> list, Context context, int position) {
        this.list = list;
        this.context = context;
        this.position = position;
    }

    @Override
    public int getCount() {
        // With 3 pictures there are 4 cells, the last being the add cell; with 9 there are 9 cells
        // and no add cell.
        return list.size() < MAX ? list.size() + 1 : MAX;
    }

    @Override
    public Object getItem(int i) {
        // The add cell has no item, so null stands for it.
        return i < list.size() ? list.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_apply_picture, parent, false);
        }
        ImageView picture = convertView.findViewById(R.id.iv_picture);
        View delete = convertView.findViewById(R.id.tv_delete_picture);
        // Any cell at or past the last picture is the add cell; visibility below is set both ways
        // because rows are recycled.
        boolean add = i >= list.size();
        convertView.findViewById(R.id.tv_add_picture).setVisibility(add ? View.VISIBLE : View.GONE);
        picture.setVisibility(add ? View.GONE : View.VISIBLE);
        delete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (!add) {
            // Entries are filesystem paths, so they are wrapped in File for Glide.
            Glide.with(context).load(new File(list.get(i))).into(picture);
            // Only picture cells get a listener; on the add cell the delete view is hidden, so an
            // old listener there cannot fire.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new DeletePictureEvent(position, i));
                }
            });
        }
        return convertView;
    }
}
