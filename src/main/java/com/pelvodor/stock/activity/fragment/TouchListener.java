/*
 * Receives each touch event ChooseFragment dispatches, before normal dispatch, without consuming
 * it.
 */
package com.pelvodor.stock.activity.fragment;

import android.view.MotionEvent;

public interface TouchListener {
    public void onTouch(MotionEvent ev);
}
