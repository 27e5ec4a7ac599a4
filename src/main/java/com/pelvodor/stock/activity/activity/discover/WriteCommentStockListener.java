/*
 * Inserts a picked stock into WriteCommentActivity's comment as "$name(PREFIXcode)$ " and stores
 * the stock name in replyName. Type "1" gives SZ and "2" gives SH; for example, code 000001 with
 * type "1" yields "(SZ000001)".
 */
package com.pelvodor.stock.activity.activity.discover;

import com.pelvodor.stock.activity.activity.buy.StockSelectListener;

class WriteCommentStockListener implements StockSelectListener {

    final WriteCommentActivity activity;

    WriteCommentStockListener(WriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStockSelected(String stockName, String stockCode, String marketType) {

        if (marketType.equals("1")) {
            activity.marketPrefix = "SZ";
        } else if (marketType.equals("2")) {
            activity.marketPrefix = "SH";
        }
        // Any other market type leaves marketPrefix as it was before this call.
        activity.replyName = stockName;
        activity.insertText("$" + stockName + "(" + activity.marketPrefix + stockCode + ")" + "$" + " ");

    }
}
