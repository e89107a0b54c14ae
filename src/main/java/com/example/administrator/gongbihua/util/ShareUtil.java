/*
 * Shares a web link card to one social platform through the Umeng share SDK. setShare builds a
 * UMWeb with a title, thumbnail and description, then sends it with fixed text through a
 * ShareAction bound to the activity. The callback only logs the platform name at each stage.
 */
package com.example.administrator.gongbihua.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {
    /**
     * context is used only to build the thumbnail UMImage, while activity drives the ShareAction.
     */
    private Context context;
    private Activity activity;

    public ShareUtil(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * thumbRes is the drawable handed to UMImage as the link's thumbnail, together with the context.
     */
    public void setShare(String httpUrlStr, String title, String description, int thumbRes, SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb(httpUrlStr);
        //标题
        web.setTitle(title);
        //图片
        web.setThumb(new UMImage(context, thumbRes));
        //描述
        web.setDescription(description);
        // setPlatform chooses the single target platform given by share_media, and share() starts
        // the share once text, media and callback are attached.
        new ShareAction(activity).setPlatform(share_media)
                .withText("正心")
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        Log.e("onstart", platform.getName());
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Log.e("onstart", platform.getName());
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Log.e("onstart", platform.getName());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Log.e("onstart", platform.getName());
                    }
                }).share();
    }
}
