/*
 * Shows the wallet balance from the server reply. onResult parses the JSON body, stores its
 * "balance" string on the WalletActivity and shows it with a 元 suffix; WalletBalanceClickListener
 * later passes that stored string on. onFailure only logs.
 */
package com.pelvodor.stock.activity.activity.my;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class WalletBalanceCallback implements ResultCallback{
    final WalletActivity activity;

    WalletBalanceCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        Log.d("coin--failure",response);
        Log.d("coin--failure",error.toString());
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String des) {
        Log.i("=======gold",responseString);
        JSONObject obj = null;
        try {
            obj = new JSONObject(responseString);
            // getString throws JSONException when the key is missing, so the text keeps its old
            // value and only a stack trace is printed.
            activity.balance = obj.getString("balance");
            activity.balanceText.setText(activity.balance+"元");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
