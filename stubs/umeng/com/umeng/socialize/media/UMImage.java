// Stand-in for Umeng share's UMImage (com.umeng.socialize is not served): a picture given by
// resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resource;

    public UMImage(Context context, int resource) {
        this.resource = resource;
    }
}
