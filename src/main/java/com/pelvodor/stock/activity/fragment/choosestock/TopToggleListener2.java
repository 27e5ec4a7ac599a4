/*
 * Receives the adapter's pin result. On true it clears the flag again, forces a full refresh from
 * offset 0 and reloads requestSize rows so the list shows the new order. On false it only stores
 * the value.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import com.pelvodor.stock.activity.adapter3.StockPinResultListener;
import com.pelvodor.stock.util.DebugLog;

class TopToggleListener2 implements StockPinResultListener {
    final ChooseStockFragment fragment;

    TopToggleListener2(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStockPinResult(boolean pintop) {

        DebugLog.logVerbose("=======top", pintop + " " + fragment.requestSize);
        fragment.pinned = pintop;
        if (fragment.pinned == true) {
            fragment.pinned = false;
            fragment.isRefresh = true;
            fragment.offset = 0;
            fragment.loadStocks(fragment.requestSize, fragment.offset);
        }
    }
}
