/*
 * Parses the news response and appends its entries to newsList. tabAdapter then re-renders the
 * selected tab, and the pull-to-refresh spinner is ended.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.util.Log;

import com.pelvodor.stock.model.SingleListsInfo;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.JsonTools;

class NewsResponseCallback implements ResultCallback {
    private final SingleStockActivity activity;

    NewsResponseCallback(SingleStockActivity activity) {
        this.activity = activity;
    }

    /**
     * ptrFrame.refreshComplete() runs on both failure and success.
     */
    @Override
    public void onFailure(int statusCode, String error_msg, Throwable t) {
        activity.ptrFrame.refreshComplete();
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String userTag) {
        Log.i("=========news", responseString);
        SingleListsInfo lists = JsonTools.fromJson(responseString, SingleListsInfo.class);
        // Appends rather than replaces. RefreshHandler clears newsList before asking from offset
        // 0, while load-more keeps the earlier pages.
        activity.newsList.addAll(lists.news);
        activity.tabAdapter.setListType(activity.selectedTab, activity.selectedItemView);
        activity.ptrFrame.refreshComplete();
        return false;
    }
}
