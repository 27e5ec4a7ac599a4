package com.pelvodor.stock.activity.activity.guide;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the guide pager. Every page carries its own finish layout and the guide has no
 * page indicator, so there is nothing to update when the page changes.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
