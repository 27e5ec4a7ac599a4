package com.pelvodor.stock.activity.activity.buy;

import android.support.v4.view.ViewPager;

/**
 * A swipe to another page highlights that page's tab.
 */
class QuoteRefreshHandler extends ViewPager.SimpleOnPageChangeListener {

    final MonthCombinationActivity activity;

    QuoteRefreshHandler(MonthCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
