// Stand-in for com.youth.picker's PickerView (the picker library is not served here): a popup at
// the bottom of the screen listing the first column's choices, the starting choice checked, with
// a confirm button above. Tapping a choice selects it and tells the listener; confirming tells the
// listener the current choice and closes the popup.
package com.youth.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

import java.util.Arrays;

public class PickerView extends PopupWindow {
    private OnPickerClickListener listener;

    public PickerView(Context context, final PickerData data) {
        super(context);
        final String[] choices = data.getFirstDatas();
        int start = Arrays.asList(choices).indexOf(data.getInitSelectText());
        data.setSelectText(choices.length == 0 ? null : choices[Math.max(start, 0)]);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.RIGHT);
        confirm.setPadding(24, 24, 24, 24);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnPickerConfirmClick(data);
                }
                dismiss();
            }
        });
        content.addView(confirm);
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, choices));
        if (start >= 0) {
            list.setItemChecked(start, true);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                data.setSelectText(choices[position]);
                if (listener != null) {
                    listener.OnPickerClick(data);
                }
            }
        });
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                data.getHeight() > 0 ? data.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnPickerClickListener(OnPickerClickListener listener) {
        this.listener = listener;
    }

    /** Shows the picker at the bottom of the window that holds the given view. */
    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
