package com.pelvodor.stock.activity.activity.buy;

import android.support.v4.view.ViewPager;

/**
 * A swipe to another page highlights that page's tab and keeps it in currentTab, the page a
 * new day filter reopens.
 */
class GainGroupPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final GainGroupCombinationActivity activity;

    GainGroupPageChangeListener(GainGroupCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentTab = position;
        activity.selectTab(position);
    }
}
