package com.pelvodor.stock.activity.activity.my;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.SingleMarketInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

/**
 * Stores the quote response and refreshes the quotes. A refreshFlag of "false" also reloads the
 * price limits first.
 */
class QuoteResponseHandler implements ResultCallback {
    final SimulationBuyActivity activity;
    final String refreshFlag;
    QuoteResponseHandler(SimulationBuyActivity activity, String refreshFlag) {
        this.activity = activity;
        this.refreshFlag = refreshFlag;
    }
    
    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        DebugLog.logVerbose("========currentFai", response);
    }
    
    @Override
    public boolean onResult(int errCode, String json, String msg) {
        DebugLog.logVerbose("===========Current", json);
        if (errCode == 0) {
            // The raw JSON is kept in quoteJson. MarketRefreshThread acts only when it is
            // non-empty and marketInfo is set.
            activity.quoteJson = json;
            activity.marketInfo = JsonTools.fromJson(json, SingleMarketInfo.class);
            
            if (refreshFlag.equals("false")) {
                activity.updateLimitPrices();
            }
            // Runs on every successful response, after the optional limit load.
            activity.updateQuote();
            
        } else {
            Log.i("============current", "失败");
        }
        return false;
    }
}
