/*
 * Loads stocks into the add-stock screen. Each parsed stock's id is added to selectedIds, the
 * stocks are appended to the list, and the adapter reloads its selection.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

class TiaocangAddStockLoadCallback implements ResultCallback {

    final TiaocangAddStockActivity activity;

    TiaocangAddStockLoadCallback(TiaocangAddStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int code, String json, String msg) {
        // The response must parse into a group with a stocks list. Unlike the search callback, the
        // lists are not cleared first, so repeated loads accumulate.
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
        t.printStackTrace();
        CommonUtil.showToast(activity.context, msg);
    }
}
