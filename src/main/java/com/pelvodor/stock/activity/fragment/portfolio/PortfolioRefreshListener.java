package com.pelvodor.stock.activity.fragment.portfolio;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down resets the limit to 20. Pull-up grows the limit by 20 while the offset stays as it is.
 */
class PortfolioRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final PortfolioListFragment fragment;

    PortfolioRefreshListener(PortfolioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageSize = 20;

        if (fragment.url.equals("/portfolio/filter") || fragment.url.equals("/portfolio/filter")) {
            int day = Integer.parseInt(fragment.days);

            fragment.loadNormalPortfolios(fragment.pageSize, fragment.offset);
        } else {
            fragment.loadPortfolios(fragment.pageSize, fragment.offset);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageSize = fragment.pageSize + 20;
        // Needs info from an earlier reply. Example: with count 45, the first pull-up asks for 40;
        // the next asks for 60 and receives the last 5; the one after finds that 60 already covered 45,
        // so the no-more message follows one second later.
        if (fragment.info != null && fragment.pageSize - 20 >= fragment.info.paged.count) {
            fragment.listView.postDelayed(new NoMorePortfoliosRunnable(this), 1000);

        } else {
            if (fragment.url.equals("/portfolio/filter") || fragment.url.equals("/portfolio/filter")) {
                int day = Integer.parseInt(fragment.days);
                fragment.loadNormalPortfolios(fragment.pageSize, fragment.offset);
            } else {
                fragment.loadPortfolios(fragment.pageSize, fragment.offset);
            }
        }
    }
}
