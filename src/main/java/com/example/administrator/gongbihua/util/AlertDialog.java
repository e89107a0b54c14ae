/*
 * Builds a confirm dialog from an inflated layout and shows it. builder() inflates the view, keeps
 * its title, message and two buttons in fields, and wraps the view in an untitled Dialog. Every
 * other method works on those fields, so builder() must run first or they throw on null. The
 * setters return this for chaining. show() and dismiss() pass straight to the Dialog.
 */
package com.example.administrator.gongbihua.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.administrator.gongbihua.R;

/**
 * A confirm dialog with a title, a message and up to two buttons, built by chained setters:
 * new AlertDialog(context).builder().setGone().setTitle(..).setMsg(..).setPositiveButton(..).show().
 * A button shows only once it is set; its listener decides whether the dialog closes.
 */
public class AlertDialog {
    private final Context context;
    /**
     * Null until builder() runs. setCancelable, show and dismiss all depend on it.
     */
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnNeg;
    private Button btnPos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // Inflated with no parent; the Dialog becomes its container once setContentView runs.
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnNeg = (Button) view.findViewById(R.id.btn_neg);
        btnPos = (Button) view.findViewById(R.id.btn_pos);
        dialog = new Dialog(context);
        // Must come before setContentView, because a window refuses feature requests once its
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    /** Hides every part, so that only what is set afterwards shows. */
    public AlertDialog setGone() {
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, int color, View.OnClickListener listener) {
        setButton(btnPos, text, color, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, int color, View.OnClickListener listener) {
        setButton(btnNeg, text, color, listener);
        return this;
    }

    private void setButton(Button button, String text, int color, View.OnClickListener listener) {
        button.setText(text);
        // color is a color resource id, not an ARGB value. It is looked up in the context's
        // resources, which throw when the id is unknown.
        button.setTextColor(context.getResources().getColor(color));
        button.setOnClickListener(listener);
        // Made visible here so that a button hidden by setGone() reappears once it is set.
        button.setVisibility(View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
