/*
 * Receives the reply to loadStocks together with the limit that request used. It stores the raw
 * text in stockResponse before checking the result code, so RefreshThread treats an error reply as
 * received. On success it parses the text into stockOption and calls showStocks(limit), which
 * compares the row count with limit to choose the footer state.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.StockOptton;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class StockListCallback implements ResultCallback {

    final ChooseStockFragment fragment;
    private final int limit;

    StockListCallback(ChooseStockFragment fragment, int limit) {
        this.fragment = fragment;
        this.limit = limit;
    }

    @Override
    public void onFailure(int resultCode, String errorText, Throwable exception) {
        CommonUtil.showToast(fragment.context, errorText);
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onResult(int resultCode, String data, String message) {
        fragment.stockResponse = data;
        if (resultCode != 0) {
            // An error code shows the server message and leaves stockOption and the list
            // unchanged.
            CommonUtil.showToast(fragment.context, message);
            return false;
        }

        DebugLog.logVerbose("=======stock", data);
        fragment.stockOption = JsonTools.fromJson(data, StockOptton.class);
        if (fragment.stockResponse != null) {
            fragment.showStocks(limit);
        }

        return false;
    }
}
