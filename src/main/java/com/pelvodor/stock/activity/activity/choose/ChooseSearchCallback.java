/*
 * Handles the server reply for a stock search on the choose screen. It parses the JSON into
 * AddRecommendGroup, rebuilds stockCodes and stocks, refills the stock adapter, stores the total
 * count in pageCount and sets the adapter's footer state. A null reply or a null stock list leaves
 * everything cleared and only refreshes the adapter. Failures are ignored.
 */
package com.pelvodor.stock.activity.activity.choose;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class ChooseSearchCallback implements ResultCallback {

    final ChooseActivity activity;
    final int pageLimit;

    ChooseSearchCallback(ChooseActivity activity, int pageLimit) {
        this.activity = activity;
        this.pageLimit = pageLimit;
    }

    @Override
    public void onFailure(int errorNo, String strMsg, Throwable t) {

    }

    @Override
    public boolean onResult(int code, String data, String msg) {
        DebugLog.logVerbose("==========serach", data);
        // All three collections are emptied before parsing, so each reply replaces the previous
        // results instead of extending them.
        activity.stockCodes.clear();
        activity.stocks.clear();
        activity.stockAdapter.getItems().clear();

        AddRecommendGroup contentBean = JsonTools.fromJson(data,
                AddRecommendGroup.class);
        if (null == contentBean || null == contentBean.stocks) {
            activity.stockAdapter.notifyDataSetChanged();
            return false;
        }
        int length = contentBean.stocks.size();
        for (int i = 0; i < length; i++) {
            // Each stock id goes into stockCodes through Integer.valueOf in reply order, before
            // the empty-list check, so stockCodes lines up with stocks index for index.
            activity.stockCodes.add(Integer.valueOf(contentBean.stocks.get(i).id));
        }
        activity.stocks = contentBean.stocks;
        if (null == activity.stocks || 0 == activity.stocks.size()) {
            activity.stockAdapter.notifyDataSetChanged();
            return false;
        }
        activity.pageCount = contentBean.paged.count;
        if (null != contentBean) {

            // With currentLimit 20 and pageLimit 10, a count of 20 gives state 4 and a count of 35
            // gives state 1.
            if (activity.pageCount <= activity.currentLimit) {
                activity.stockAdapter
                        .setFooterState(4);

            } else if (activity.pageCount <= pageLimit) {
                activity.stockAdapter
                        .setFooterState(2);
            } else if (activity.pageCount > pageLimit) {
                activity.stockAdapter
                        .setFooterState(1);
            }
            activity.stockAdapter.getItems().addAll(activity.stocks);

        } else {
            activity.stockAdapter.setFooterState(2);
        }

        activity.stockAdapter.notifyDataSetChanged();
        return false;
    }
}
