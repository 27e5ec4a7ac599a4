/*
 * Receives the /choose/portfolio/user response for PortfolioListFragment: it stores the parsed
 * OptionalGroup on the fragment and has sortAndShow display it, using the limit that the request
 * was made with.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.OptionalGroup;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class SinglePortfolioCallback implements ResultCallback {
    final PortfolioListFragment fragment;
    /**
     * The limit sent with this request; sortAndShow compares it with the number of rows returned
     * to pick the footer state.
     */
    final int limit;

    SinglePortfolioCallback(PortfolioListFragment fragment, int limit) {
        this.fragment = fragment;
        this.limit = limit;
    }

    @Override
    public void onFailure(int statusCode, String error, Throwable throwable) {
        DebugLog.logVerbose("==========singlefai", statusCode + " " + error);
        throwable.printStackTrace();
        // A failed request only stops the refresh spinner, leaving the rows already shown in
        // place.
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onResult(int statusCode, String result, String msg) {
        DebugLog.logVerbose("==========single", statusCode + " " + result);
        // If fromJson gives null, group is replaced with null and nothing is redrawn.
        fragment.group = JsonTools.fromJson(result, OptionalGroup.class);
        if (fragment.group != null) {
            fragment.sortAndShow(limit);
        }
        return false;
    }
}
