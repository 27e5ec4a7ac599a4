/*
 * Handles the reply to TextSpanHelper.searchStock. It parses the JSON into a stock list and opens
 * the single-stock screen for the first hit. It shows a toast when the list is empty or the
 * request fails.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.AddRecommendGroup;

class StockSearchCallback implements ResultCallback{
    private final Context context;

    StockSearchCallback(TextSpanHelper outer, Context context) {
        this.outer = outer;
        this.context = context;
    }

    private final TextSpanHelper outer;

    @Override
    public void onFailure(int statusCode, String errorMsg, Throwable e) {
        CommonUtil.showToast(context, "很抱歉! 系统出错");
    }

    @Override
    public boolean onResult(int code, String data, String msg) {
        DebugLog.logVerbose("==========serach", data);
        AddRecommendGroup result = com.pelvodor.stock.util.JsonTools.fromJson(data, AddRecommendGroup.class);
        // A null parse result ends the call silently, with no toast.
        if (result != null) {
            if (result.stocks.size() != 0) {
                Intent intent = new Intent(context, SingleStockActivity.class);
                Bundle bundle = new Bundle();
                // The code goes in as a string extra and the market in a bundle merged into the
                // same intent. searchStock asks for limit 1, so only entry 0 is read.
                intent.putExtra("code", result.stocks.get(0).code + "");
                bundle.putString("market", result.stocks.get(0).market_id);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                CommonUtil.showToast(context, "很抱歉! 没有找到这支股票");
            }
        }
        return false;
    }
}
