/*
 * Handles PortfolioListFragment2's "/portfolio/filter" responses, which requestFilteredPortfolios
 * sends. It parses the body into threedayInfo and replaces the three parallel lists with every
 * returned portfolio. It then notifies the adapter and ends the refresh animation. A failure shows
 * a toast, ends the animation and keeps the old rows.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.ThreedayInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class StandardScreenCallback implements ResultCallback
{
    final PortfolioListFragment2 fragment;
    
    StandardScreenCallback(PortfolioListFragment2 fragment)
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
        DebugLog.logVerbose("==================screen3", response);
        // PortfolioRefreshListener2 reads threedayInfo's paged.count to decide whether a pull-up
        // can load more.
        this.fragment.threedayInfo = JsonTools.fromJson(response, ThreedayInfo.class);
        this.fragment.portfolios.clear();
        this.fragment.portfolioIds.clear();
        this.fragment.choosedValues.clear();
        // addAll and the loop below walk the same list in the same order, so portfolios,
        // portfolioIds and choosedValues stay aligned by index.
        this.fragment.portfolios.addAll(this.fragment.threedayInfo.portfolios);
        
        for(int index = 0; index < this.fragment.threedayInfo.portfolios.size(); ++index) {
            this.fragment.portfolioIds.add(this.fragment.threedayInfo.portfolios.get(index).id);
            this.fragment.choosedValues.add(this.fragment.threedayInfo.portfolios.get(index).choosed);
        }
        
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.listView.onRefreshComplete();
        return false;
    }
}
