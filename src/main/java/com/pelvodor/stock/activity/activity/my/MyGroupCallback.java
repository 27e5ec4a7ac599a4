/*
 * Handles the portfolio-list reply for MyGroupActivity, which passes in the pageSize it requested.
 * A successful result stores the page's portfolios and total count on the activity and sets the
 * adapter's footer state. It then either replaces the adapter items on the first page or appends
 * them. Every onResult call ends by stopping the refresh indicator.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.MyGroupInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

/**
 * 我的组合 回调
 */
class MyGroupCallback implements ResultCallback {
    final MyGroupActivity activity;
    final int pageSize;

    MyGroupCallback(MyGroupActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }

    /**
     * A failure shows the raw body as a toast and stops the spinner without touching the list.
     */
    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        CommonUtil.showToast(activity.context, s);
        activity.refreshLayout.setRefreshing(false);
        DebugLog.logInfo("failure---getMyGroup", throwable.toString());
        DebugLog.logInfo("failure---getMyGroup", i + "");
    }

    @Override
    public boolean onResult(int resultCode, String data, String err_msg) {

        DebugLog.logInfo("success---getMyGroup", data);
        DebugLog.logInfo("success---getMyGroup", resultCode + "");
        DebugLog.logInfo("success---getMyGroup", err_msg);

        // A non-zero code changes nothing but the refresh indicator.
        if (resultCode == 0) {
            MyGroupInfo info = JsonTools.fromJson(data, MyGroupInfo.class);

            if (info != null) {
                activity.portfolios = info.portfolios;
                activity.totalCount = info.paged.count;
                // Fewer than pageSize items sets state 2, or 4 when they are also the whole
                // total. For example, pageSize 10 with 7 items and count 7 gives 4.
                if (activity.portfolios.size() < pageSize) {
                    activity.adapter.setFooterState(2);
                    if (activity.portfolios.size() == activity.totalCount) {
                        activity.adapter.setFooterState(4);
                    }
                } else {
                    // A full page, for example 10 items for pageSize 10, sets state 1.
                    activity.adapter.setFooterState(1);
                }

                // MyGroupRefreshListener sets firstPage before a pull-to-refresh load. When
                // firstPage is false, the new page is added after the existing items.
                if (activity.firstPage) {
                    activity.adapter.getItems().clear();
                    activity.adapter.setItems(activity.portfolios);
                } else {
                    activity.adapter.getItems().addAll(activity.portfolios);
                }
            } else {
                // Data that fails to parse still sets state 2 and notifies the adapter.
                activity.adapter.setFooterState(2);
            }
            activity.adapter.notifyDataSetChanged();
        }

        activity.refreshLayout.setRefreshing(false);
        return false;
    }
}
