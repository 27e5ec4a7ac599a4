package com.pelvodor.stock.activity.activity.my;

import org.json.JSONException;
import org.json.JSONObject;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.DebugLog;

/**
 * Shows the available cash and derives how many shares can be bought or sold.
 */
class BalanceResponseHandler2 implements ResultCallback {
    final SimulationBuyActivity activity;
    BalanceResponseHandler2(SimulationBuyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        DebugLog.logVerbose("=======balanceFai", response);
    }
    
    @Override
    public boolean onResult(int errCode, String json, String msg) {
        DebugLog.logVerbose("=======balanceMoney", json);
        JSONObject jo = null;
        try {
            jo = new JSONObject(json);
            activity.availableCash = jo.getInt("balance");
            activity.costText.setText("可用资金: " + activity.availableCash);
            if (activity.tradeType.equals("buy")) {
                // Before a current price is known, no shares are counted as buyable,
                // which also avoids dividing by zero.
                if (activity.currentPrice == 0) {
                    activity.availableQty = 0;
                } else {
                    // Rounds down to whole lots of 100. For example, a balance of 10000 at price
                    // 12.5 gives 8 lots, so 800 shares.
                    int amount = (int)(activity.availableCash / activity.currentPrice / 100);
                    activity.availableQty = amount * 100;
                }
                activity.accountText.setText("可买" + activity.availableQty
                        + "股");
            } else if (activity.tradeType.equals("sale")) {
                // For selling, the limit is the held quantity, not the balance.
                activity.availableQty = activity.holdingNum;
                activity.accountText.setText("可卖" + activity.availableQty
                        + "股");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
