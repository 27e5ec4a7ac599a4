package com.pelvodor.stock.activity.activity.discover;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class GoldBalanceCallback implements ResultCallback {

    final RewardActivity activity;

    GoldBalanceCallback(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {

    }

    /**
     * Reads "balance" as a string into coinBalance and shows it with the coin unit. A non-JSON
     * body or a missing field leaves the label unchanged. Failures are ignored.
     */
    @Override
    public boolean onResult(int statusCode, String response, String errorMessage) {
        Log.i("=======gold", response);
        try {
            JSONObject json = new JSONObject(response);
            activity.coinBalance = json.getString("balance");
            activity.balanceLabel.setText(activity.coinBalance + "金币");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }
}
