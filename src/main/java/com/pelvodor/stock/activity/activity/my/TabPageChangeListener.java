package com.pelvodor.stock.activity.activity.my;

import android.support.v4.view.ViewPager;

/**
 * Highlights the tab of the page the pager settles on.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final StockGameActivity activity;

    TabPageChangeListener(StockGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
