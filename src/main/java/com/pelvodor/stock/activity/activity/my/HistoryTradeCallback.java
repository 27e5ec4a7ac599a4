/*
 * Feeds the history reply to the activity: the result json goes to parseResponse whatever errCode
 * is. A failed request only stops the refresh indicator.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;

class HistoryTradeCallback implements ResultCallback {
    final SimulationTradeHistoryTradeActivity activity;
    HistoryTradeCallback(SimulationTradeHistoryTradeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        activity.refreshLayout.refreshComplete();
    }
    
    @Override
    public boolean onResult(int errCode, String json, String msg) {
        activity.parseResponse(json);
        return false;
    }
}
