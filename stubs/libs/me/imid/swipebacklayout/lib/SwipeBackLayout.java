/*
 * Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib), which no registry serves: only the
 * members the app calls, as a small layout of its own. SwipeBackActivity puts the activity's
 * content in it. While left-edge tracking is on, a drag to the right that starts at the left edge
 * moves the content with the finger; let go past a third of the width, the activity finishes,
 * otherwise the content slides back.
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    /** Edge flag: drags from the left edge. */
    public static final int EDGE_LEFT = 1;

    /** Width of the strip along the edge where a drag may start, in dp. */
    private static final int EDGE_SIZE_DP = 20;

    private final Activity activity;
    private final int edgeSize;
    private final int touchSlop;
    private int trackingEdges;
    /** A gesture started inside the left-edge strip and may still become a drag. */
    private boolean tracking;
    /** The gesture is moving the content. */
    private boolean dragging;
    private float downX;
    private float downY;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        edgeSize = (int) (EDGE_SIZE_DP * activity.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /** Edges (EDGE_* flags) from which a drag closes the activity; 0 turns swiping off. */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackingEdges = edgeFlags;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A down event comes here when no child took it; keep the gesture if it may become a drag.
        return track(ev) || tracking;
    }

    /** Follows the gesture; true once it is a drag, from then on this layout takes its events. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = (trackingEdges & EDGE_LEFT) != 0 && ev.getX() <= edgeSize;
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (tracking && !dragging) {
                    float dy = Math.abs(ev.getY() - downY);
                    if (dx > touchSlop && dx > dy) {
                        dragging = true;
                    } else if (dy > touchSlop || dx < -touchSlop) {
                        tracking = false;
                    }
                }
                if (dragging) {
                    moveContent(Math.max(0f, dx));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    boolean finishing = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && ev.getX() - downX > getWidth() / 3f;
                    if (finishing) {
                        activity.finish();
                    } else {
                        for (int i = 0; i < getChildCount(); i++) {
                            getChildAt(i).animate().translationX(0f);
                        }
                    }
                }
                boolean wasDragging = dragging;
                tracking = false;
                dragging = false;
                return wasDragging;
        }
        return dragging;
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationX(offset);
        }
    }
}
