/*
 * Lets the banner library draw each page with Glide. The path given for a page is passed to Glide
 * unchanged, and a failed load shows R.mipmap.jiazai instead.
 */
package com.example.administrator.gongbihua.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.gongbihua.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner's pictures (their addresses) with Glide.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(new RequestOptions().error(R.mipmap.jiazai)).into(imageView);
    }
}
