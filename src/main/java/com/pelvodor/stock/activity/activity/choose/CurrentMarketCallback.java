/*
 * Handles the quote response for the single stock. On status 0 it keeps the raw text and parses it
 * into marketInfo. When parsing yields an object, it refreshes the quote fields and the detail
 * list. When minuteKlineFlag is "mine_yes", it also starts the 50-row minute kline request that
 * KlineResponseCallback appends in full.
 */
package com.pelvodor.stock.activity.activity.choose;

import com.pelvodor.stock.model.SingleMarketInfo;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class CurrentMarketCallback implements ResultCallback {

    private final SingleStockActivity activity;

    CurrentMarketCallback(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String error_msg, Throwable t) {
        DebugLog.logVerbose("========currentFai", error_msg);
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String userTag) {
        DebugLog.logVerbose("===========Current", responseString);
        if (statusCode == 0) {//成功
            activity.marketResponse = responseString;
            activity.marketInfo = JsonTools.fromJson(responseString, SingleMarketInfo.class);
            // RefreshHandler sets minuteKlineFlag to "mine_no" before requesting the quote, so a
            // pull-to-refresh skips this full minute reload.
            if (activity.marketInfo != null && "mine_yes".equals(activity.minuteKlineFlag)) {
                activity.requestKline(activity.currentDateTime, 1, 50);
            }

            if (activity.marketInfo != null) {
                activity.updateQuoteFields();
                activity.updateDetailList();
            }
        } else {
            DebugLog.logVerbose("============current", "失败");
        }

        return false;
    }
}
