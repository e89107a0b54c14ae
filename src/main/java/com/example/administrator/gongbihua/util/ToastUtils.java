package com.example.administrator.gongbihua.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message to the user.
 */
public class ToastUtils {
    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
