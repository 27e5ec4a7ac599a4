/*
 * Handles the reply to the balance request. It reads the integer "balance" field from the JSON
 * reply into the activity's availableBalance and shows it in ratioView. TeamQuantityChangeListener
 * later compares its running total against that balance.
 */
package com.pelvodor.stock.activity.activity.buy;

import org.json.JSONException;
import org.json.JSONObject;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.DebugLog;

class BalanceCallback implements ResultCallback {
    final CombinationTeamBuyActivity activity;

    BalanceCallback(CombinationTeamBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        DebugLog.logVerbose("=======balanceFai", s);
    }

    @Override
    public boolean onResult(int flag, String entity, String msg) {
        DebugLog.logVerbose("=======balanceMoney", entity);
        try {
            // The flag is not checked. Bad JSON or a missing "balance" key throws JSONException,
            // which is only printed, so availableBalance and the label keep their previous values.
            JSONObject object = new JSONObject(entity);
            activity.availableBalance = object.getInt("balance");
            activity.ratioView.setText("可用资金: " + activity.availableBalance);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return false;
    }
}
