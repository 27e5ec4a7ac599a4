/*
 * Handles a PortfolioListFragment response. It parses the body into the fragment's info and
 * replaces portfolios, portfolioIds and choosedValues with every returned portfolio, in matching
 * order. It then notifies the adapter and ends the refresh animation. On failure it shows a toast
 * and ends the animation, and the lists are left alone.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.ThreedayInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class ScreenThreedayCallback implements ResultCallback
{
    final PortfolioListFragment fragment;
    
    ScreenThreedayCallback(PortfolioListFragment fragment)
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
        DebugLog.logVerbose("==================screen2", response);
        this.fragment.info = JsonTools.fromJson(response, ThreedayInfo.class);
        this.fragment.portfolios.clear();
        this.fragment.portfolioIds.clear();
        this.fragment.choosedValues.clear();
        // Unlike NormalThreedayCallback, no type filter applies, so every returned portfolio is
        // listed. The loop below appends ids and choosed values in the same order, which keeps
        // index i aligned across the lists.
        this.fragment.portfolios.addAll(this.fragment.info.portfolios);
        
        for(int index = 0; index < this.fragment.info.portfolios.size(); ++index) {
            this.fragment.portfolioIds.add(this.fragment.info.portfolios.get(index).id);
            this.fragment.choosedValues.add(this.fragment.info.portfolios.get(index).choosed);
        }
        
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.listView.onRefreshComplete();
        return false;
    }
}
