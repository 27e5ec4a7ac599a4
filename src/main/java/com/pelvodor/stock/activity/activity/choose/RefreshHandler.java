/*
 * Drives pull-to-refresh for the stock screen. A pull re-requests the quote without the full
 * minute reload, restarts the price timer, and reloads the selected tab's list from offset 0. A
 * refresh may start only when none is running, refreshDisabled is false, and mainListView can be
 * pulled down.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class RefreshHandler extends PtrDefaultHandler {

    private final SingleStockActivity activity;

    RefreshHandler(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // "mine_no" keeps CurrentMarketCallback from starting the 50-row minute kline request on
        // this quote.
        activity.minuteKlineFlag = "mine_no";
        activity.requestQuote();
        // Removing before posting keeps at most one pending priceRefreshTask, so repeated pulls
        // never stack timers. The next run is 6000 ms away.
        activity.uiHandler.removeCallbacks(activity.priceRefreshTask);
        activity.uiHandler.postDelayed(activity.priceRefreshTask, 6000);

        if ("2".equals(activity.selectedTab)) {
            activity.newsList.clear();
            // Asks for offset + 10 rows starting at 0, so every row already paged in is fetched
            // again in one call. After two load-mores (offset 20), this asks for 30 rows.
            activity.requestNews(activity.newsOffset + 10, 0);
        } else if ("3".equals(activity.selectedTab)) {
            activity.announceList.clear();
            activity.requestAnnouncements(activity.announcementOffset + 10, 0);
        } else if ("4".equals(activity.selectedTab)) {
            // stockId must parse as an int, otherwise NumberFormatException.
            int dataId = Integer.parseInt(activity.stockId);
            activity.commentList.clear();
            activity.commentTypes.clear();
            activity.requestComments(dataId, activity.commentOffset + 10, 0, "stock");
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !activity.ptrFrame.isRefreshing() && !activity.refreshDisabled && checkContentCanBePulledDown(frame, activity.mainListView, header);
    }
}
