package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.HistroyReturnInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import java.util.Collections;

/**
 * Loads historical returns for the earnings chart.
 */
class ReturnHistoryResponseHandler implements ResultCallback {
    final SimulatedTradeActivity activity;

    ReturnHistoryResponseHandler(SimulatedTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int code, String data, String err) {
        DebugLog.logVerbose("==========history", data);
        // The list is cleared, refilled from the reply and then reversed, e.g. [a, b, c] becomes
        // [c, b, a].
        this.activity.returns.clear();
        this.activity.returnInfo = JsonTools.fromJson(data, HistroyReturnInfo.class);
        this.activity.returns.addAll(this.activity.returnInfo.returns);
        Collections.reverse(this.activity.returns);
        // The chart is redrawn only after the list is complete.
        this.activity.refreshEarningsChart();
        return false;
    }

    @Override
    public void onFailure(int code, String data, Throwable error) {
        DebugLog.logVerbose("==========historfaiy", data);
    }
}
