/*
 * Registered with the host ChooseFragment in initViews to hold back automatic reloads while the
 * user touches the screen. ACTION_DOWN cancels the pending refreshTask, and ACTION_MOVE and
 * ACTION_UP each cancel it and repost it 6 seconds later. Each move pushes the deadline back, so a
 * reload starts only 6 seconds after the last move or lift. Other actions leave the timer as it
 * is.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.view.MotionEvent;

import com.pelvodor.stock.activity.fragment.TouchListener;

class TouchEventListener implements TouchListener {
    final ChooseStockFragment fragment;

    TouchEventListener(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            fragment.handler.removeCallbacks(fragment.refreshTask);
            fragment.handler.postDelayed(fragment.refreshTask, 6000);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.handler.removeCallbacks(fragment.refreshTask);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            fragment.handler.removeCallbacks(fragment.refreshTask);
            fragment.handler.postDelayed(fragment.refreshTask, 6000);
        }
    }
}
