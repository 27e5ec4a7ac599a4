/*
 * Receives FilteredPortfolioFragment's list responses. It parses the body into a ThreedayInfo and
 * stores it on the fragment as info. It then replaces the portfolios, portfolioIds and
 * choosedValues lists with every returned portfolio, notifies the adapter and ends the refresh
 * animation. A failure shows a toast, ends the animation and leaves the lists as they were.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.ThreedayInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class ScreenCallback implements ResultCallback
{
    final FilteredPortfolioFragment fragment;
    
    ScreenCallback(FilteredPortfolioFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onFailure(int code, String response, Throwable error)
    {
        CommonUtil.showToast(this.fragment.context, "....");
        this.fragment.listView.onRefreshComplete();
    }
    
    @Override
    public boolean onResult(int code, String response, String message)
    {
        DebugLog.logVerbose("==================screen", response);
        // info replaces the previous response; LegacyRefreshListener reads its paged.count to stop
        // pull-up paging.
        this.fragment.info = JsonTools.fromJson(response, ThreedayInfo.class);
        this.fragment.portfolios.clear();
        this.fragment.portfolioIds.clear();
        this.fragment.choosedValues.clear();
        // The ids loop appends in the same order as addAll, so portfolios, portfolioIds and choosedValues stay
        // aligned by index.
        this.fragment.portfolios.addAll(this.fragment.info.portfolios);
        
        for(int index = 0; index < this.fragment.info.portfolios.size(); ++index) {
            this.fragment.portfolioIds.add(this.fragment.info.portfolios.get(index).id);
            this.fragment.choosedValues.add(this.fragment.info.portfolios.get(index).choosed);
        }
        
        // The adapter is notified only once all three lists are rebuilt, so it never sees them at
        // different lengths.
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.listView.onRefreshComplete();
        return false;
    }
}
