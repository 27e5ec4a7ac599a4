/*
 * On any touch of a quantity field, sets the adapter's touchFlag to "NO", so QuantityTextWatcher
 * starts validating edits. Returning false lets the EditText handle the touch itself, so it still
 * takes focus and places the cursor.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.MotionEvent;
import android.view.View;

import com.pelvodor.stock.util.DebugLog;

class StockInputTouchListener implements View.OnTouchListener {

    final StockSelectAdapter owner;

    StockInputTouchListener(StockSelectAdapter adapter) {
        owner = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.touchFlag = "NO";
        DebugLog.logVerbose("======num", "==========");
        return false;
    }
}
