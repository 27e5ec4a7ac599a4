/*
 * Handles the server reply for a portfolio search on the choose screen. It parses the JSON into
 * OrganInfo, replaces the group adapter's rows with the returned portfolios, stores the total
 * count in pageCount and sets a footer state from it. Failures are ignored, and every path returns
 * false.
 */
package com.pelvodor.stock.activity.activity.choose;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.OrganInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class ChooseOrganCallback implements ResultCallback {

    final ChooseActivity activity;
    final int pageLimit;

    ChooseOrganCallback(ChooseActivity activity, int pageLimit) {
        this.activity = activity;
        this.pageLimit = pageLimit;
    }

    @Override
    public void onFailure(int errorNo, String strMsg, Throwable t) {

    }

    @Override
    public boolean onResult(int code, String data, String msg) {
        try {

            DebugLog.logVerbose("=======posss33",
                    data + "");
            // Clearing first means a reply with no portfolios leaves an empty list instead of
            // stale rows.
            activity.portfolios.clear();
            activity.groupAdapter.getItems().clear();
            OrganInfo contentBean = JsonTools.fromJson(data, OrganInfo.class);

            activity.portfolios = contentBean.portfolios;
            if (null == activity.portfolios || 0 == activity.portfolios.size()) {
                activity.groupAdapter.notifyDataSetChanged();
                return false;
            }
            activity.pageCount = contentBean.paged.count;
            if (null != contentBean) {
                // With currentLimit 20 and pageLimit 10, a count of 15 gives state 4 and a count
                // of 35 gives state 1. State 2 needs a count above currentLimit but at most
                // pageLimit.
                if (activity.currentLimit >= activity.pageCount) {
                    activity.groupAdapter
                            .setFooterState(4);

                } else if (activity.pageCount <= pageLimit) {

                    activity.groupAdapter
                            .setFooterState(2);

                } else if (activity.pageCount > pageLimit) {

                    activity.groupAdapter
                            .setFooterState(1);
                }
                activity.groupAdapter.getItems().addAll(activity.portfolios);

            } else {
                activity.groupAdapter.setFooterState(2);
            }
            activity.groupAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
