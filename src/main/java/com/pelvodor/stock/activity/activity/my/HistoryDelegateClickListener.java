/*
 * Opens the history screen with "tag" set to "tag_history_delegate". HistoryTradeClickListener
 * opens the same activity with "tag_history_trade", so this extra is the only difference between
 * the two intents.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

class HistoryDelegateClickListener implements View.OnClickListener {
    final SimulationBuyQueryActivity activity;
    HistoryDelegateClickListener(SimulationBuyQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity,
                SimulationTradeHistoryTradeActivity.class);
        intent.putExtra("tag", "tag_history_delegate");
        activity.startActivity(intent);
    }
}
