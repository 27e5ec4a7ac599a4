package com.pelvodor.stock.activity.activity.buy;

import android.support.v4.view.ViewPager;

/**
 * A swipe to another page highlights that page's tab and keeps it in sortIndex, the page a
 * new day filter reopens.
 */
class QuoteResponseHandler implements ViewPager.OnPageChangeListener {

    final PopularCombinationActivity activity;

    QuoteResponseHandler(PopularCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.sortIndex = position;
        activity.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
