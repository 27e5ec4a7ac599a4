/*
 * Parses the new-shares response into activity.newShares, refreshes its adapter, and ends the
 * pull-to-refresh on both success and failure.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.IncreaseInfo;
import com.pelvodor.stock.util.JsonTools;

import org.json.JSONArray;
import org.json.JSONException;

class PriceCenterNewStockCallback implements ResultCallback {
    final PriceCenterActivity activity;

    PriceCenterNewStockCallback(PriceCenterActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onFailure(int statusCode, String message, Throwable cause) {
        activity.refreshLayout.refreshComplete();
    }

    @Override
    public boolean onResult(int code, String content, String msg) {
        Log.i("===========newStock", content);
        // Only code 0 is parsed; any other code goes straight to refreshComplete.
        if(code == 0){
            try {
                JSONArray array = new JSONArray(content);
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // Each array element is turned back into JSON text and mapped to IncreaseInfo;
                    // rows are appended, not replaced, which is why the refresh handler clears
                    // newShares first.
                    IncreaseInfo stock = JsonTools.fromJson(String.valueOf(array.get(i)), IncreaseInfo.class);
                    activity.newShares.add(stock);
                }
            } catch (JSONException e) {
                // On a JSON error the rows added before it stay, and the adapter is still
                // notified.
                e.printStackTrace();
            }

            // 更新新股列表
            activity.newShareAdapter.notifyDataSetChanged();
        }
        activity.refreshLayout.refreshComplete();
        return false;
    }
}
