/*
 * Keeps FiveDayCombinationActivity's tab row in step with its ViewPager by passing each newly
 * selected page to selectTab.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.support.v4.view.ViewPager;

/**
 * A swipe to another page highlights that page's tab.
 */
class FiveDayCombinationPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final FiveDayCombinationActivity activity;

    FiveDayCombinationPageChangeListener(FiveDayCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // position is the zero-based page index and is passed on unchanged.
        activity.selectTab(position);
    }
}
