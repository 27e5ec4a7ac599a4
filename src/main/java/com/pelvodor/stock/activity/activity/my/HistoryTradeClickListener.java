/*
 * Opens SimulationTradeHistoryTradeActivity with "tag" set to "tag_history_trade"; only this extra
 * differs from the intent HistoryDelegateClickListener builds.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

class HistoryTradeClickListener implements View.OnClickListener {
    final SimulationBuyQueryActivity activity;
    HistoryTradeClickListener(SimulationBuyQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity,
                SimulationTradeHistoryTradeActivity.class);
        intent.putExtra("tag", "tag_history_trade");
        activity.startActivity(intent);
    }
}
