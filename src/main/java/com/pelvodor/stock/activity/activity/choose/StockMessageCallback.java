/*
 * Parses the stock message response into stockMessage and has the activity apply it. Failures are
 * only logged.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.util.Log;

import com.pelvodor.stock.model.StockMessage;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.JsonTools;

class StockMessageCallback implements ResultCallback {

    private final SingleStockActivity activity;

    StockMessageCallback(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String error_msg, Throwable t) {
        Log.i("=========stockmessagea", error_msg);
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String userTag) {
        Log.i("=========stockmessage", responseString);
        // applyStockInfo runs right after parsing whatever the statusCode, so it sees whatever
        // fromJson returned.
        activity.stockMessage = JsonTools.fromJson(responseString, StockMessage.class);
        activity.applyStockInfo();
        return false;
    }
}
