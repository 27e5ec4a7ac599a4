package com.pelvodor.stock.activity.activity.buy;

import android.support.v4.view.ViewPager;

/**
 * A swipe to another page highlights that page's tab and keeps it in sortIndex, the page a
 * new day filter reopens.
 */
class QuoteResponseHandler extends ViewPager.SimpleOnPageChangeListener {

    final PopularCombinationActivity activity;

    QuoteResponseHandler(PopularCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.sortIndex = position;
        activity.selectTab(position);
    }
}
