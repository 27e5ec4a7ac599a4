/*
 * Parses the sector list into activity.plates and refreshes plateAdapter; unlike the new-shares
 * callback, it never ends the pull-to-refresh.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.PlateInfo;
import com.pelvodor.stock.util.JsonTools;

import org.json.JSONArray;
import org.json.JSONException;

class PriceCenterPlateCallback implements ResultCallback {
    final PriceCenterActivity activity;

    PriceCenterPlateCallback(PriceCenterActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onFailure(int statusCode, String message, Throwable cause) {

    }

    @Override
    public boolean onResult(int code, String content, String msg) {
        Log.i("===========plate", content);
        // The raw content lands in hotJson whatever the code, and the quote callback writes the
        // same field, so it holds whichever response arrived last.
        activity.hotJson = content;
        if(code == 0){
            try {
                // Stored in the static cachedJson, shared by every PriceCenterActivity; if parsing
                // throws here, the previous array stays in place.
                PriceCenterActivity.cachedJson = new JSONArray(content);
                int length = PriceCenterActivity.cachedJson.length();
                for (int i = 0; i < length; i++) {
                    PlateInfo plate = JsonTools.fromJson(String.valueOf(PriceCenterActivity.cachedJson.get(i)), PlateInfo.class);
                    activity.plates.add(plate);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 更新行情
            activity.plateAdapter.notifyDataSetChanged();
        }
        return false;
    }
}
