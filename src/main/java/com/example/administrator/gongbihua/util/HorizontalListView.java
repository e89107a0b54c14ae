package com.example.administrator.gongbihua.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A list of adapter views laid out side by side that the user swipes through, with item clicks.
 */
public class HorizontalListView extends Gallery {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
