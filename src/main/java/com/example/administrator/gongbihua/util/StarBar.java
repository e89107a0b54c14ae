/*
 * Draws five five-pointed stars sized to fit the view and fills each star whose index is below the
 * current mark. A down or move touch turns its x position into a mark of at least 1. setStarMark
 * stores it, clamping it to 0..5 and rounding it up when whole marks are asked for, and the stored
 * value is then reported to the listener. setStarMark is public, so a mark set in code is drawn
 * the same way but not reported.
 */
package com.example.administrator.gongbihua.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars that the user sets by touching: the mark is how far along the row the touch
 * is, in stars, rounded up to whole stars when setIntegerMark(true). Each change is reported to the
 * OnStarChangeListener.
 */
public class StarBar extends View {
    private static final int COUNT = 5;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        // Examples: with integerMark, 2.3 becomes 3; without it, 2.3 stays. Out of range, -1
        // becomes 0 and 7 becomes 5.
        starMark = Math.max(0, Math.min(COUNT, integerMark ? (float) Math.ceil(mark) : mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The x position counted in stars. On a 500 px view a touch at x = 230 gives 2.3.
            // Touches near the left edge still give 1, and the width floor of 1 avoids dividing by
            // zero before layout.
            setStarMark(Math.max(1, event.getX() * COUNT / Math.max(1, getWidth())));
            if (onStarChangeListener != null) {
                onStarChangeListener.onStarChange(starMark);
            }
        }
        // True for every event, so the down is consumed and the later moves keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Side of one star's square: the height or a fifth of the width, whichever is smaller.
        float size = Math.min(getHeight(), getWidth() / (float) COUNT);
        for (int i = 0; i < COUNT; i++) {
            float cx = size * i + size / 2, cy = size / 2, r = size * 0.45f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                // Ten points alternate between the outer radius and 0.4 of it. They start straight
                // up at -90 degrees and step 36 degrees each.
                float radius = p % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (radius * Math.cos(angle)), y = cy + (float) (radius * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // A star is lit while its index is below the mark, so a mark of 2.3 lights stars 0, 1
            // and 2.
            paint.setColor(i < starMark ? Color.parseColor("#FFB400") : Color.LTGRAY);
            canvas.drawPath(star, paint);
        }
    }
}
