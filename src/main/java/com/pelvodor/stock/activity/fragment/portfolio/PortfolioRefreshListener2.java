/*
 * Pages PortfolioListFragment2's list on pull gestures by changing the fragment's limit and
 * calling its request methods. Pull-down goes back to 20 rows. Each pull-up asks for 20 more from
 * the same offset, and the callback replaces the whole list with the larger result. The
 * "/portfolio/filter" URL picks the filtered request, which takes daysFilter as an integer.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PortfolioRefreshListener2 implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final PortfolioListFragment2 fragment;
    
    PortfolioRefreshListener2(PortfolioListFragment2 fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        this.fragment.limit = 20;
        if(this.fragment.apiUrl.equals("/portfolio/filter") || this.fragment.apiUrl.equals("/portfolio/filter")) {
            // daysFilter must hold an integer string here, or Integer.parseInt throws. apiUrl must
            // also be non-null for the equals checks above.
            int days = Integer.parseInt(this.fragment.daysFilter);
            this.fragment.requestFilteredPortfolios(this.fragment.limit, this.fragment.offset, days);
            return;
        }
        
        this.fragment.requestPortfolios(this.fragment.limit, this.fragment.offset);
    }
    
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        this.fragment.limit += 20;
        // paged.count is the total from the last response. With a count of 50, limits of 20, 40
        // and 60 load; the next pull finds 60 already covers 50 and stops.
        if(this.fragment.threedayInfo != null && this.fragment.limit - 20 >= this.fragment.threedayInfo.paged.count) {
            this.fragment.listView.postDelayed(new PullUpNoMoreRunnable(this), 1000L);
            return;
        }
        
        if(!this.fragment.apiUrl.equals("/portfolio/filter") && !this.fragment.apiUrl.equals("/portfolio/filter")) {
            this.fragment.requestPortfolios(this.fragment.limit, this.fragment.offset);
        } else {
            int days = Integer.parseInt(this.fragment.daysFilter);
            this.fragment.requestFilteredPortfolios(this.fragment.limit, this.fragment.offset, days);
        }
    }
}
