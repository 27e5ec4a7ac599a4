/*
 * Forwards a tap on a stock row's pin icon to the static pinListener of StockOptionalAdapter,
 * passing the position captured at bind time.
 */
package com.pelvodor.stock.activity.adapter3;

import android.view.View;

import com.pelvodor.stock.util.DebugLog;

class StockTopClickListener implements View.OnClickListener {
    final StockOptionalAdapter adapter;
    final int position;

    StockTopClickListener(StockOptionalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DebugLog.logVerbose("=============pos", "" + this.position);
        // Throws NullPointerException if setPinListener was never called.
        StockOptionalAdapter.pinListener.onStockPinned(this.position);
    }
}
