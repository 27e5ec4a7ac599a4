package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;

/**
 * Handled the same way as HistoryTradeCallback: errCode is ignored and the JSON always goes to
 * parseResponse.
 */
class HistoryDelegateCallback implements ResultCallback {
    final SimulationTradeHistoryTradeActivity activity;
    HistoryDelegateCallback(SimulationTradeHistoryTradeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        // Stops the refresh indicator so that a failed request does not leave it running.
        activity.refreshLayout.refreshComplete();
    }
    
    @Override
    public boolean onResult(int errCode, String json, String msg) {
        activity.parseResponse(json);
        return false;
    }
}
