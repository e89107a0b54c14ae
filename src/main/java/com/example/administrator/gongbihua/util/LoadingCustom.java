/*
 * Keeps at most one ProgressDialog, in a static field shared by every caller. showprogress first
 * closes and drops any current dialog, then creates, configures and shows a new one for the given
 * context.
 */
package com.example.administrator.gongbihua.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time: showprogress replaces the one shown, dismissprogress closes it.
 */
public class LoadingCustom {
    private static ProgressDialog loadingDialog;

    public static void showprogress(Context context, String msg, boolean isCancelable) {
        dismissprogress();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(isCancelable);
        loadingDialog.show();
    }

    public static void dismissprogress() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Cleared even when the dialog was already hidden, so a second dismissprogress does
            // nothing.
            loadingDialog = null;
        }
    }
}
