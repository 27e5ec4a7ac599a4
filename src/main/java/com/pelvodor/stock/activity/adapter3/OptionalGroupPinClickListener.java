/*
 * Forwards a tap on a portfolio row's pin icon to the static pinListener of OptionalGroupAdapter,
 * passing the row position captured at bind time.
 */
package com.pelvodor.stock.activity.adapter3;

import android.view.View;

import com.pelvodor.stock.util.DebugLog;

class OptionalGroupPinClickListener implements View.OnClickListener {
    final OptionalGroupAdapter adapter;
    final int position;

    OptionalGroupPinClickListener(OptionalGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DebugLog.logVerbose("=============pos", "" + this.position);
        // pinListener is null until setPinListener is called, so a tap before then throws
        // NullPointerException.
        OptionalGroupAdapter.pinListener.onIndexSelected(this.position);
    }
}
