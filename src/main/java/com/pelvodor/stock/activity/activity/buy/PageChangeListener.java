package com.pelvodor.stock.activity.activity.buy;

import android.support.v4.view.ViewPager;

/**
 * A swipe to another page highlights that page's tab.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final ThreeDayCombinationActivity activity;

    PageChangeListener(ThreeDayCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
