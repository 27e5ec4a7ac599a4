/*
 * Shows the coin balance on MyBalanceActivity. The result data is read as a JSON object, and its
 * "balance" string is stored in activity.balance and written to totalText.
 */
package com.pelvodor.stock.activity.activity.my;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 金币余额 回调
 */
class MyBalanceGoldCallback implements ResultCallback {
    final MyBalanceActivity activity;

    MyBalanceGoldCallback(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String responseString, Throwable throwable) {
        Log.d("coin--failure", responseString);
        Log.d("coin--failure", throwable.toString());
    }

    @Override
    public boolean onResult(int resultCode, String data, String err_msg) {
        Log.i("=======gold", data);
        try {
            // resultCode is not checked. If parsing fails or balance is missing, only the stack
            // trace is printed and the previous balance text stays.
            JSONObject money = new JSONObject(data);
            activity.balance = money.getString("balance");
            activity.totalText.setText(activity.balance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
