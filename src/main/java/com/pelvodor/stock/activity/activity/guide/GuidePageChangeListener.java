package com.pelvodor.stock.activity.activity.guide;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the guide pager. Every page carries its own finish layout and the guide has no
 * page indicator, so there is nothing to update when the page changes.
 */
class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }
}
