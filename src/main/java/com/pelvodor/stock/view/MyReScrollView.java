/*
 * A ScrollView whose single child can be pulled past its top or bottom edge and springs back on
 * release. onLayout records the child's bounds in originalRect. dispatchTouchEvent works out
 * whether the content is at an edge and, during a pull, shifts the child by half the drag distance
 * from those bounds. restoreLayout animates it back. overScrollBy separately records whether the
 * latest scroll ran past the end, which isOverScrolled reports.
 */
package com.pelvodor.stock.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class MyReScrollView extends ScrollView {
    /**
     * The first child, taken in onFinishInflate; while it is null every touch goes straight to
     * ScrollView.
     */
    private View contentView;
    private float downY;
    /**
     * Child bounds from the last layout pass; pull offsets are applied relative to it, and
     * restoreLayout puts the child back there.
     */
    private Rect originalRect = new Rect();
    private boolean atTop = false;
    private boolean atBottom = false;
    private boolean moved = false;
    private boolean overScrolled;
    private float totalDx;
    private float totalDy;
    private float lastX;
    private float lastY;

    public MyReScrollView(Context context) {
        super(context);
    }

    public MyReScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyReScrollView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void restoreLayout() {
        // Acts only after a pull. It plays a 300 ms translation from the current offset to zero,
        // lays the child back at originalRect so the animation ends at rest, and clears both edge
        // flags.
        if (moved) {
            TranslateAnimation trans = new TranslateAnimation(0, 0,
                    contentView.getTop() - originalRect.top, 0);
            trans.setDuration(300);
            contentView.startAnimation(trans);
            contentView.layout(originalRect.left, originalRect.top,
                    originalRect.right, originalRect.bottom);
            atTop = false;
            atBottom = false;
            moved = false;
        }
    }

    private boolean isAtTop() {
        // Also true when the child is shorter than the viewport plus scroll; for example, 500 px
        // of content in an 800 px view counts as being at both edges.
        return getScrollY() == 0
                || contentView.getHeight() < getHeight() + getScrollY();
    }

    public boolean isAtBottom() {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    public boolean isOverScrolled() {
        return overScrolled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        // A touch at or past the view's top or bottom ends any pull and is consumed without
        // reaching ScrollView.
        boolean edgeReach = ev.getY() >= getHeight() || ev.getY() <= 0;
        if (edgeReach) {
            if (moved) {
                restoreLayout();
            }
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                atTop = isAtTop();
                atBottom = isAtBottom();
                downY = ev.getY();
                totalDx = 0;
                totalDy = 0;

                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();

                totalDx += Math.abs(curX - lastX);
                totalDy += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;

                float dx = curX - lastX;
                float dy = curY - lastY;
                // When horizontal travel since the down event exceeds vertical travel, atTop is
                // dropped, so a sideways swipe cannot pull from the top.
                if (totalDx > totalDy) {
                    atTop = false;
                }
                // Away from both edges, the drag origin follows the finger and the edges are
                // checked again, so a pull is measured from where an edge is first reached.
                if ((!atTop && !atBottom)) {
                    downY = ev.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                    break;
                }
                int offset = (int) (ev.getY() - downY);
                if ((atTop && offset > 0) || (atBottom && offset < 0)
                        || (atBottom && atTop)) {
                    // Halving gives the pull resistance. For example, a 101 px drag past the top
                    // moves the child 50 px, because the compound assignment truncates back to
                    // int.
                    offset *= 0.5;
                    contentView.layout(originalRect.left,
                            originalRect.top + offset, originalRect.right,
                            originalRect.bottom + offset);
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                restoreLayout();
                break;

            default:
                break;
        }
        // The event still goes to ScrollView, so normal scrolling continues alongside the pull.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        Log.i("==========aaa", "========1");
        // Only child 0 is tracked; with no children, contentView stays null.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }


    /**
     * onInterceptTouchEvent比较常用的地方就是：当时间传递到子View时，如果onInterceptTouchEvent返回为true的话，就不会执行下一步，子view就获得不了时间
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // For example, with a range of 1000 and a maxOverScrollY of 0, deltaY 30 at scrollY 990
        // gives 1020 > 1000, so the flag is set. A value exactly at either limit leaves the flag
        // as it was.
        int maxY = scrollRangeY + maxOverScrollY;
        int newScrollY = scrollY + deltaY;
        int minY = -maxOverScrollY;
        if (newScrollY > maxY) {
            overScrolled = true;
        } else if (newScrollY < minY) {
            overScrolled = false;
        } else if (newScrollY < maxY && newScrollY > minY) {
            overScrolled = false;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
                isTouchEvent);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView != null) {
            // Refreshed after every layout pass, so pull offsets and restoreLayout always start
            // from the latest laid-out position.
            originalRect.set(contentView.getLeft(), contentView.getTop(),
                    contentView.getRight(), contentView.getBottom());
        }
    }
}
