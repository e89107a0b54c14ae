/*
 * Draws five stars in a row and colours the first round(rating) of them. The rating is kept
 * clamped to 0..5. Unless the view is an indicator or not yet laid out, a touch turns its x
 * position into a whole rating and redraws. No listener is told of the change.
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
 * Five stars showing a rating from 0 to 5, the first ones filled. Unless it is an indicator, a
 * touch sets the rating to the star touched.
 */
public class StarBarView extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starRating;
    private boolean isIndicator;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public void setStarRating(float starRating) {
        this.starRating = Math.max(0, Math.min(STARS, starRating));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the touch. The zero-width case also keeps the division below
        // from dividing by zero.
        if (isIndicator || getWidth() == 0) {
            return false;
        }
        // Every touch event, not only the down, sets the rating. On a 250 px view, x = 120 gives
        // ceil(2.4) = 3. Touches left of the view clamp to 0 and touches past its right edge clamp
        // to 5.
        setStarRating((float) Math.ceil(event.getX() * STARS / getWidth()));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI * p / 5 - Math.PI / 2;
                // Outer points reach the edge of the star's square (size / 2); inner points sit at
                // size / 5.
                float radius = p % 2 == 0 ? size / 2 : size / 5;
                float x = i * size + size / 2 + (float) (radius * Math.cos(angle));
                float y = size / 2 + (float) (radius * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // The rating is rounded, so 2.5 lights three stars and 2.4 lights two.
            paint.setColor(i < Math.round(starRating) ? Color.rgb(0xFF, 0xB4, 0x00) : Color.LTGRAY);
            canvas.drawPath(star, paint);
        }
    }
}
