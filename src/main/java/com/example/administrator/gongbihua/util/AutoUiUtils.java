/*
 * Scales sizes given in design-draft pixels to the current screen, using design_width or
 * design_height from the app's manifest meta-data. Each method multiplies a screen dimension by
 * input/design: widths, paddings and margins use the screen width, while text and vertical sizes
 * use the screen height, with or without the status bar. If the package lookup throws
 * NameNotFoundException, the method returns 0.
 */
package com.example.administrator.gongbihua.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AutoUiUtils {
    /**
     * Computes screen width × horizontalPx / design_width; for example, a 1080-pixel-wide screen,
     * a design width of 750 and an input of 100 give 1080 × 100 / 750 = 144.
     */
    public static float autoHorizontalWidthPx(Context context, int horizontalPx) {
        float result = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            /*自定义配置数据项*/
            int designWidth = appInfo.metaData.getInt("design_width");
            // Java evaluates this left to right, so the product is formed first and only then
            // divided by the design width.
            result = UiUtils.getScreenWidthPixels(context) * horizontalPx / designWidth;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the stack trace is printed and result stays 0.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the same width-based formula as autoHorizontalWidthPx, so paddings and margins scale
     * with screen width, not height.
     */
    public static float autoPaddingMarginPx(Context context, int paddingMarginPx) {
        float result = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            /*自定义配置数据项*/
            int designWidth = appInfo.metaData.getInt("design_width");
            result = UiUtils.getScreenWidthPixels(context) * paddingMarginPx / designWidth;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Scales text by the usable height, meaning screen height minus status bar, over
     * design_height; for example (1920 − 60) × 667 / 1334 = 930.
     */
    public static float autoTextSizePx(Context context, int textSizePx) {
        float result = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            int designHeight = appInfo.metaData.getInt("design_height");
            /*状态栏的高度,没有状态栏*/
            result = (UiUtils.getScreenHeightPixels(context) -
                    UiUtils.getStatusBarHeight(context))
                    * textSizePx / designHeight;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the same formula as autoTextSizePx, for vertical lengths measured in a window without
     * the status bar.
     */
    public static float autoVerticalHeightNoStatusPx(Context context, int verticalPx) {
        float result = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            /*自定义配置数据项*/
            int designHeight = appInfo.metaData.getInt("design_height");
            /*状态栏的高度,没有状态栏*/
            result = (UiUtils.getScreenHeightPixels(context) -
                    UiUtils.getStatusBarHeight(context))
                    * verticalPx / designHeight;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the full screen height, including the status bar, so for the same input it returns more
     * than autoVerticalHeightNoStatusPx whenever the status bar height is positive.
     */
    public static float autoVerticalHeightHaveStatusPx(Context context,
                                                       int verticalPx) {
        float result = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            /*自定义配置数据项*/
            int designHeight = appInfo.metaData.getInt("design_height");
            /*有状态栏的高度*/
            result = UiUtils.getScreenHeightPixels(context) * verticalPx / designHeight;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
