package com.pelvodor.stock.activity.activity.my;

import android.support.v4.view.ViewPager;

/**
 * Highlights the tab of the page the pager settles on.
 */
class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final StockGameActivity activity;

    TabPageChangeListener(StockGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
