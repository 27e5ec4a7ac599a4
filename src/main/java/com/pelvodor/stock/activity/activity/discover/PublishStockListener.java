/*
 * Inserts a picked stock into PublishTopicActivity's text as "$name(PREFIXcode)$ ". For example,
 * name N, code 600000 and type "2" give "$N(SH600000)$ ".
 */
package com.pelvodor.stock.activity.activity.discover;

import com.pelvodor.stock.activity.activity.buy.StockSelectListener;

/**
 * 选择代码返回
 */
class PublishStockListener implements StockSelectListener {

    final PublishTopicActivity activity;

    PublishStockListener(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStockSelected(String stockName, String stockCode, String marketType) {

        if (marketType.equals("1")) {
            activity.marketPrefix = "SZ";
        } else if (marketType.equals("2")) {
            activity.marketPrefix = "SH";
        }
        // Any market type other than "1" or "2" leaves marketPrefix at its previous value, from an
        // earlier pick or from its initial value.
        activity.lastInsertedName = stockName;
        activity.insertText("$" + stockName + "(" + activity.marketPrefix + stockCode + ")" + "$" + " ");
    }
}
