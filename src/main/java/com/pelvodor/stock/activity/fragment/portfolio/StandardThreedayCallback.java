/*
 * Handles PortfolioListFragment2's responses for URLs other than "/portfolio/filter", which
 * requestPortfolios sends. It parses the body into threedayInfo and rebuilds portfolios,
 * portfolioIds and choosedValues from the "standard" entries only. It then notifies the adapter
 * and ends the refresh animation. A failure shows a toast and ends the animation.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.ThreedayInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

class StandardThreedayCallback implements ResultCallback
{
    final PortfolioListFragment2 fragment;
    
    StandardThreedayCallback(PortfolioListFragment2 fragment)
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
        Log.i("===============three3", response);
        // threedayInfo keeps the full response, other types included, and
        // PortfolioRefreshListener2 compares its paged.count against the limit.
        this.fragment.threedayInfo = JsonTools.fromJson(response, ThreedayInfo.class);
        this.fragment.portfolios.clear();
        this.fragment.portfolioIds.clear();
        this.fragment.choosedValues.clear();
        
        // only portfolios of type "standard" are listed here
        for(int index = 0; index < this.fragment.threedayInfo.portfolios.size(); ++index) {
            // Each matching entry goes into all three lists in the same step, so index i refers to
            // the same portfolio in each. Writing "standard".equals also tolerates a null type.
            if("standard".equals(this.fragment.threedayInfo.portfolios.get(index).type)) {
                this.fragment.portfolios.add(this.fragment.threedayInfo.portfolios.get(index));
                this.fragment.portfolioIds.add(this.fragment.threedayInfo.portfolios.get(index).id);
                this.fragment.choosedValues.add(this.fragment.threedayInfo.portfolios.get(index).choosed);
            }
        }
        
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.listView.onRefreshComplete();
        return false;
    }
}
