/*
 * Turns an array of words into TextView tags and places them left to right, starting a new row
 * when a tag would pass the right edge. onMeasure and onLayout walk the children with the same
 * wrapping rule and the same gap, so the measured height matches the positions laid out. A tag's
 * click looks up the tag's current index among the children and passes it, with the tag, to the
 * listener if one is set.
 */
package com.example.administrator.gongbihua.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lays out words (the search history) as tags that flow into as many rows as they need. A tapped
 * tag is reported to the ItemListener with its position.
 */
public class CSLayout extends ViewGroup {
    private ItemListener itemListener;

    public CSLayout(Context context) {
        super(context);
    }

    public CSLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One tag a word; empty words are left out. */
    public void loadView(String[] words) {
        // Clears earlier tags, so a second call replaces the tags rather than adding to them.
        removeAllViews();
        // Six dip converted to pixels, for example 12 px at density 2. The horizontal padding is
        // twice that.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (String word : words) {
            // Blank words, such as spaces only, get no tag, so positions count only the tags
            // shown.
            if (word.trim().isEmpty()) {
                continue;
            }
            final TextView tag = new TextView(getContext());
            tag.setText(word);
            tag.setTextColor(Color.DKGRAY);
            tag.setBackgroundColor(Color.WHITE);
            tag.setPadding(padding * 2, padding, padding * 2, padding);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // The index is read at click time, so it is the tag's place among the
                        // children now present.
                        itemListener.registerListener(indexOfChild(tag), tag);
                    }
                }
            });
            addView(tag);
        }
    }

    public void addItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int gap = gap();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag wraps only when its row already holds one (x > 0) and it would pass the width.
            // A tag wider than the view therefore takes a row of its own. Example: width 300, gap
            // 16, tags 120, 120, 100: x becomes 136, then 272, and 272 + 100 > 300 moves the third
            // tag to row two.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is the last row's top plus its tallest tag, which is 0 with no tags. resolveSize
        // fits this to the parent's limit.
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int gap = gap();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Same rule as in onMeasure, so each tag lands in the row where it was counted.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    /**
     * Eight dip, used both between tags in a row and between rows.
     */
    private int gap() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public interface ItemListener {
        void registerListener(int pos, TextView view);
    }
}
