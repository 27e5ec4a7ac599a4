/*
 * Keeps refreshDisabled in step with touch on the stock detail screen. ACTION_UP and ACTION_CANCEL
 * both clear it, and moves leave it unchanged.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tracks in activity.refreshDisabled whether a finger is down on the view.
 */
class SingleStockTouchListener implements View.OnTouchListener {

    final SingleStockActivity activity;

    SingleStockTouchListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.refreshDisabled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.refreshDisabled = false;
        }
        // Returning false leaves the event unconsumed, so the view's own scrolling and clicks
        // still receive it.
        return false;
    }
}
