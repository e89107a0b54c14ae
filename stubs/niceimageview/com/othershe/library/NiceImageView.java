// Stand-in for NiceImageView (com.othershe.library), which is not to be had: an ImageView that
// shows its picture cut to a circle when the layout sets app:is_circle="true" (the attribute is
// declared in the app's res/values/attrs.xml), else as a plain ImageView.
package com.othershe.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {
    private final Path clip = new Path();
    private boolean circle;

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int isCircleAttr = context.getResources().getIdentifier("is_circle", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{isCircleAttr});
        circle = a.getBoolean(0, false);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!circle) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
