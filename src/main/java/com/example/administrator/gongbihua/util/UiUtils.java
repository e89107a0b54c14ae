/*
 * Reads the display width and height in pixels from the context's resources. It finds the status
 * bar height through the platform's status_bar_height dimension and reports 0 when the platform
 * has no such resource.
 */
package com.example.administrator.gongbihua.util;

import android.content.Context;

/**
 * Screen measures in pixels.
 */
public class UiUtils {
    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
