/*
 * Keeps one PopupWindow at a time in a process-wide singleton and shows it over an Activity that
 * is dimmed meanwhile. The caller first calls a make method, which creates the window at a chosen
 * size with a transparent background, focus and outside-touch dismissal. It then calls a show
 * method, which sets the Activity window alpha to 0.5 and installs a dismiss listener that
 * restores alpha 1 and then calls the registered OnDissmissListener. Because mPopupWindow and
 * mListener are shared fields, each make call replaces the previous window, and the listener stays
 * in effect for every later popup until it is replaced. Show calls need a prior make call and a
 * Context that is an Activity, because of the casts.
 */
package com.example.administrator.gongbihua.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.administrator.gongbihua.MyApplication;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PopWindowUtil {
    /**
     * This is the window the show methods act on; each make method overwrites it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Created lazily by getInstance; the private constructor leaves getInstance as the only way to
     * get an object.
     */
    private static PopWindowUtil instance;
    /**
     * A single listener is shared by every popup shown through this singleton.
     */
    private OnDissmissListener mListener;

    private PopWindowUtil() {
    }

    /**
     * Uses double-checked locking: the unsynchronized check skips the lock once the instance
     * exists, and the inner check stops two threads that both passed the first check from each
     * creating one.
     */
    public static PopWindowUtil getInstance() {
        if (instance == null) {
            synchronized (PopWindowUtil.class) {
                if (instance == null) {
                    instance = new PopWindowUtil();
                }
            }
        }
        return instance;
    }

    /*初始化一些常用设置*/
    public PopWindowUtil makePopupWindow(View contentView){
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // The background drawable, together with outside-touchable, lets a touch outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Returns the static singleton, which is the same object as this, so a call such as
        // getInstance().makePopupWindow(v).showLocation(...) can be chained.
        return instance;
    }
    /*初始化一些常用设置*/
    public PopWindowUtil makePopupWindowWrap(View contentView){
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return instance;
    }
    /*定制尺寸*/
    public PopWindowUtil makePopupWindowMatch(View contentView){
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return instance;
    }
    /*定制尺寸*/
    public PopWindowUtil makePopupWindowWrapAll(View contentView, Context ct){
        mPopupWindow = new PopupWindow(contentView,
                (int)AutoUiUtils.autoVerticalHeightNoStatusPx(ct,258),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return instance;
    }
    /**
     * Works like makePopupWindowWrapAll, but with 650 design pixels and the application context
     * instead of a caller-supplied one.
     */
    public PopWindowUtil makePopupWindowAllWrap(View contentView){
        mPopupWindow = new PopupWindow(contentView,
                (int) AutoUiUtils.autoVerticalHeightNoStatusPx(MyApplication.getInstance(),650),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return instance;
    }
    /**
     * Dims the Activity and drops the popup from view's bottom-left corner with no offset.
     */
    public PopupWindow showLocationWithAnimation(final Context cx, View view){
        //设置背景半透明
        final WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
        // The alpha applies to the whole Activity window, so everything behind the popup is
        // dimmed.
        parms.alpha  = 0.5f;//0.0-1.0
        ((Activity) cx).getWindow().setAttributes(parms);
        mPopupWindow.showAsDropDown(view, 0, 0);
        // The dismiss listener is set after showing, and it replaces any listener left by an
        // earlier show call on the same window.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景不透明
                WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
                // Restores full opacity before the caller's callback runs, so the callback sees
                // the Activity undimmed.
                parms.alpha  = 1f;//0.0-1.0
                ((Activity) cx).getWindow().setAttributes(parms);
                //在消失之后回调
                if (mListener != null) {
                    mListener.dissmiss();
                }
            }
        });
        return mPopupWindow;
    }
    /**
     * Works like the two-argument overload, but passes the caller's offsets through to
     * showAsDropDown.
     */
    public PopupWindow showLocationWithAnimation(final Context cx, View view,int x,int y){
        //设置背景半透明
        final WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
        parms.alpha  = 0.5f;//0.0-1.0
        ((Activity) cx).getWindow().setAttributes(parms);
        // Dropped down from view by the caller's offsets x and y, in pixels.
        mPopupWindow.showAsDropDown(view, x, y);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景不透明
                WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
                parms.alpha  = 1f;//0.0-1.0
                ((Activity) cx).getWindow().setAttributes(parms);
                //在消失之后回调
                if (mListener != null) {
                    mListener.dissmiss();
                }
            }
        });
        return mPopupWindow;
    }

    /**
     * Places the popup within parent's window using gravity and zero offsets, instead of anchoring
     * it below a view.
     */
    public PopupWindow showLocation(final Context cx, AutoLinearLayout parent, int gravity){
        //设置背景半透明
        final WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
        parms.alpha  = 0.5f;//0.0-1.0
        ((Activity) cx).getWindow().setAttributes(parms);
        mPopupWindow.showAtLocation(parent, gravity, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景不透明
                WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
                parms.alpha  = 1f;//0.0-1.0
                ((Activity) cx).getWindow().setAttributes(parms);
                //在消失之后回调
                if (mListener != null) {
                    mListener.dissmiss();
                }
            }
        });
        return mPopupWindow;
    }

    /**
     * Identical to the AutoLinearLayout overload; the two differ only in the parent's declared
     * type.
     */
    public PopupWindow showLocation(final Context cx, AutoRelativeLayout parent, int gravity){
        //设置背景半透明
        final WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
        parms.alpha  = 0.5f;//0.0-1.0
        ((Activity) cx).getWindow().setAttributes(parms);
        mPopupWindow.showAtLocation(parent, gravity, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景不透明
                WindowManager.LayoutParams parms = ((Activity) cx).getWindow().getAttributes();
                parms.alpha  = 1f;//0.0-1.0
                ((Activity) cx).getWindow().setAttributes(parms);
                //在消失之后回调
                if (mListener != null) {
                    mListener.dissmiss();
                }
            }
        });
        return mPopupWindow;
    }
    /**
     * Replaces any earlier listener; null is allowed, because the dismiss handlers check for it.
     */
    public void setOnDissmissListener(OnDissmissListener listener) {
        this.mListener = listener;
    }

    /**
     * Called after a popup shown by this class is dismissed and the Activity's alpha has been
     * restored to 1.
     */
    public interface OnDissmissListener{
        void dissmiss();
    }
}
