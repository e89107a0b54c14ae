/*
 * Pages through evaluation pictures in a ViewPager. instantiateItem creates a fresh ImageView for
 * each page, and destroyItem removes it again. Each path is joined to URL.BASEURL before Glide
 * loads it. A tap on any page posts an ImageDetailEvent on the default EventBus, leaving the
 * reaction to whichever subscriber is registered.
 */
package com.example.administrator.gongbihua.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.R;
import com.example.administrator.gongbihua.common.URL;
import com.example.administrator.gongbihua.event.ImageDetailEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * An evaluation's pictures, one a page; a tap on a picture asks the viewer to close
 * (ImageDetailEvent).
 */
public class DetailsPagerAdapter extends PagerAdapter {
    private final List<String> list;
    private final Context context;

    public DetailsPagerAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is the whole
        // test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // List entries are relative paths joined onto URL.BASEURL; a failed load shows the jiazai
        // drawable.
        Glide.with(context).load(URL.BASEURL + list.get(position)).apply(new RequestOptions().error(R.mipmap.jiazai)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ImageDetailEvent());
            }
        });
        // The page must be in the container before it is returned, because the ViewPager only
        // draws its own children.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
