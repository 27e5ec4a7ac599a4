/*
 * Loads today's trades from the reply into the trade screen's adapter, ignoring errCode. Failed
 * requests and parse errors leave the screen unchanged.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.VTransaction;
import com.pelvodor.stock.util.JsonTools;

class TodayTradeCallback implements ResultCallback {
    final SimulationTradeTodayTradeActivity activity;
    TodayTradeCallback(SimulationTradeTodayTradeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        
    }
    
    @Override
    public boolean onResult(int errCode, String json, String msg) {
        
        try {
            VTransaction results = JsonTools.fromJson(json, VTransaction.class);
            if (results != null) {
                // activity.transactions is replaced even by null or an empty list, while the
                // adapter keeps its old rows in those cases.
                activity.transactions = results.getTrades();
                if (activity.transactions != null
                        && activity.transactions.size() != 0) {
                    activity.adapter.setTransactions(activity.transactions);
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
