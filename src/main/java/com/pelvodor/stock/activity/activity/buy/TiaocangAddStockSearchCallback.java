/*
 * Replaces the add-stock list with a search result. It clears stocks and selectedIds, adds each
 * result's id to selectedIds, appends the stocks and has the adapter reload its selection.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.util.Log;
import android.widget.Toast;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.util.JsonTools;

class TiaocangAddStockSearchCallback implements ResultCallback {

    final TiaocangAddStockActivity activity;

    TiaocangAddStockSearchCallback(TiaocangAddStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int code, String json, String msg) {
        Log.i("==========serach", json);
        // Clearing first makes each search replace the list rather than extend it, unlike the load
        // callback, which appends.
        activity.stocks.clear();
        activity.selectedIds.clear();
        AddRecommendGroup group = JsonTools.fromJson(json, AddRecommendGroup.class);
        int size = group.stocks.size();
        for (int i = 0; i < size; i++) {
            activity.selectedIds.add(Integer.valueOf(group.stocks.get(i).id));
        }
        activity.stocks.addAll(group.stocks);

        activity.adapter.loadSelected();
        return false;
    }

    @Override
    public void onFailure(int code, String msg, Throwable t) {
        // Failures show the shared network error toast rather than the server's message.
        Toast.makeText(activity, Constants.networkError, Toast.LENGTH_SHORT).show();
    }
}
