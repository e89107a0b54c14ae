// Stand-in for the step view library's StepView (com.github.qing.stepviewlib is not served): a
// vertical timeline, one row per entry, each with a dot on a line and a message and a date that the
// caller fills through its BindViewListener. The first entry's dot and text stand out.
package com.github.qing.stepviewlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StepView extends LinearLayout {
    public interface BindViewListener {
        void onBindView(TextView itemMsg, TextView itemDate, Object data);
    }

    private final List<Object> datas = new ArrayList<>();
    private BindViewListener bindViewListener;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<?> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        build();
    }

    public void setBindViewListener(BindViewListener bindViewListener) {
        this.bindViewListener = bindViewListener;
        build();
    }

    private void build() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < datas.size(); i++) {
            int color = i == 0 ? Color.parseColor("#D9383E") : Color.GRAY;
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);

            LinearLayout marker = new LinearLayout(getContext());
            marker.setOrientation(VERTICAL);
            marker.setGravity(Gravity.CENTER_HORIZONTAL);
            View dot = new View(getContext());
            dot.setBackgroundColor(color);
            marker.addView(dot, new LayoutParams((int) (10 * density), (int) (10 * density)));
            View line = new View(getContext());
            line.setBackgroundColor(Color.LTGRAY);
            marker.addView(line, new LayoutParams((int) density, (int) (36 * density)));
            row.addView(marker, new LayoutParams((int) (24 * density), LayoutParams.MATCH_PARENT));

            LinearLayout texts = new LinearLayout(getContext());
            texts.setOrientation(VERTICAL);
            TextView itemMsg = new TextView(getContext());
            itemMsg.setTextColor(color);
            TextView itemDate = new TextView(getContext());
            itemDate.setTextColor(Color.GRAY);
            texts.addView(itemMsg);
            texts.addView(itemDate);
            row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            if (bindViewListener != null) {
                bindViewListener.onBindView(itemMsg, itemDate, datas.get(i));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
