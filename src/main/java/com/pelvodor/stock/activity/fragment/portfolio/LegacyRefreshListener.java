/*
 * Pages FilteredPortfolioFragment's pull-to-refresh list by changing the fragment's pageSize and
 * calling its load methods. Pull-down resets the size to 20. Each pull-up widens it by 20 and
 * requests again from the same offset, so one larger first page is fetched instead of a next page.
 * The "/portfolio/filter" URL picks the filtered load, which needs days as an integer.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LegacyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final FilteredPortfolioFragment fragment;
    
    LegacyRefreshListener(FilteredPortfolioFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        this.fragment.pageSize = 20;
        if(this.fragment.url.equals("/portfolio/filter") || this.fragment.url.equals("/portfolio/filter")) {
            // Integer.parseInt throws if days is null or not numeric, and nothing here catches it.
            int days = Integer.parseInt(this.fragment.days);
            this.fragment.loadFilteredPortfolios(this.fragment.pageSize, this.fragment.offset, days);
            return;
        }
        
        this.fragment.loadPortfolios(this.fragment.pageSize, this.fragment.offset);
    }
    
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        this.fragment.pageSize += 20;
        // info.paged.count is the total from the last response. With a count of 50, sizes of 20,
        // 40 and then 60 load, and a further pull-up stops once all 50 rows are shown.
        if(this.fragment.info != null && this.fragment.pageSize - 20 >= this.fragment.info.paged.count) {
            this.fragment.listView.postDelayed(new LegacyPullUpNoMoreRunnable(this), 1000L);
            return;
        }
        
        if(!this.fragment.url.equals("/portfolio/filter") && !this.fragment.url.equals("/portfolio/filter")) {
            this.fragment.loadPortfolios(this.fragment.pageSize, this.fragment.offset);
        } else {
            int days = Integer.parseInt(this.fragment.days);
            this.fragment.loadFilteredPortfolios(this.fragment.pageSize, this.fragment.offset, days);
        }
    }
}
