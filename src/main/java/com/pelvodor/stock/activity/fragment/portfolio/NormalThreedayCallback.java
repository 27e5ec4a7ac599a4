/*
 * Handles the response to a PortfolioListFragment list request. It parses the body into a
 * ThreedayInfo, stores it on the fragment as info, and rebuilds the fragment's portfolios,
 * portfolioIds and choosedValues lists from that response. It then refreshes the adapter and ends
 * the pull-to-refresh animation. On failure it shows a toast and ends the animation, and the lists
 * keep their old contents.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.ThreedayInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class NormalThreedayCallback implements ResultCallback
{
    final PortfolioListFragment fragment;
    
    NormalThreedayCallback(PortfolioListFragment fragment)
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
        DebugLog.logVerbose("==================three2", response);
        // info keeps the whole parsed response, including entries of every type, while the lists
        // below hold only the matching entries.
        this.fragment.info = JsonTools.fromJson(response, ThreedayInfo.class);
        // The three lists are cleared together and filled in step, so index i in portfolios,
        // portfolioIds and choosedValues always refers to the same portfolio.
        this.fragment.portfolios.clear();
        this.fragment.portfolioIds.clear();
        this.fragment.choosedValues.clear();
        
        // only portfolios of type "normal" are listed here
        for(int index = 0; index < this.fragment.info.portfolios.size(); ++index) {
            if("normal".equals(this.fragment.info.portfolios.get(index).type)) {
                this.fragment.portfolios.add(this.fragment.info.portfolios.get(index));
                this.fragment.portfolioIds.add(this.fragment.info.portfolios.get(index).id);
                this.fragment.choosedValues.add(this.fragment.info.portfolios.get(index).choosed);
            }
        }
        
        // The adapter is notified only after all three lists are refilled, so it never sees them
        // at different lengths.
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.listView.onRefreshComplete();
        return false;
    }
}
