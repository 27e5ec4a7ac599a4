/*
 * Parses a stock-ranking response into the list the caller supplied and notifies one of the two
 * order adapters, chosen by listType. List and listType are fixed per instance, so one class can
 * fill either ranking.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.IncreaseInfo;
import com.pelvodor.stock.util.JsonTools;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class PriceCenterQuoteCallback implements ResultCallback {
    final PriceCenterActivity activity;
    /**
     * A raw list held by reference; rows are appended, never replaced, so it must be emptied
     * before a reload.
     */
    final List list;
    final int listType;

    PriceCenterQuoteCallback(PriceCenterActivity actvity, List list, int listType) {
        this.activity = actvity;
        this.list = list;
        this.listType = listType;
    }

    @Override
    public void onFailure(int statusCode, String message, Throwable cause) {

    }

    @Override
    public boolean onResult(int code, String content, String msg) {
        Log.i("===========updown", content);
        // Overwrites hotJson just as the plate callback does, whatever the code.
        activity.hotJson = content;
        if(code == 0){
            try {
                JSONArray array = new JSONArray(content);
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    IncreaseInfo stock = JsonTools.fromJson(String.valueOf(array.get(i)), IncreaseInfo.class);
                    list.add(stock);
                }
            } catch (JSONException e) {
                // On a JSON error the rows parsed so far stay in the list and the adapter is still
                // notified.
                e.printStackTrace();
            }

            // listType 1 notifies orderOneAdapter; every other value notifies orderTwoAdapter,
            // whichever list was filled.
            if(listType == 1){
                activity.orderOneAdapter.notifyDataSetChanged();
            }else {
                // 更新行情
                activity.orderTwoAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }
}
