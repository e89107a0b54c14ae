// Stand-in for the pull-to-refresh library's PullToRefreshLayout (com.jwenfeng.library.pulltorefresh
// is not served): a frame around one scrolling child. Dragging down while the child is at its top
// asks the listener to refresh; dragging up while it is at its end asks it to load more. One
// request runs at a time, until finishRefresh or finishLoadMore.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {
    private final int distance;
    private BaseRefreshListener listener;
    private float downY;
    private boolean busy;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        distance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        busy = false;
    }

    public void finishLoadMore() {
        busy = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(event.getY() - downY);
            if (pull != 0 && listener != null && !busy) {
                busy = true;
                if (pull > 0) {
                    listener.refresh();
                } else {
                    listener.loadMore();
                }
            }
        }
        return true;
    }

    /** 1 for a pull down at the child's top, -1 for a pull up at its end, else 0. */
    private int pull(float dy) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > distance && (child == null || !child.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -distance && (child == null || !child.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}
