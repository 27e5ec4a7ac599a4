/*
 * Keeps RecommendFragment's banner pager in step with its dot indicator and auto-scroll: page
 * selection checks the matching dot, and scroll-state changes start or cancel the delayed
 * bannerTask on the fragment's handler.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final RecommendFragment fragment;

    BannerPageChangeListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onPageSelected(int position) {
        if (fragment.bannerViews.size() != 0) {
            // The position is reduced modulo the banner count, so with 5 banners page 7 checks dot
            // 2; the size check above prevents a division by zero when there are no banners.
            fragment.dotGroup.check(fragment.dotGroup.getChildAt(position % fragment.bannerViews.size()).getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 (idle) restarts auto-scrolling after three seconds on the fragment's handler,
        // which runs it. State 1 (dragging) cancels it so the user's swipe isn't overridden.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Removing first leaves at most one bannerTask pending, so repeated idle events do
                // not queue extra auto-scrolls.
                fragment.handler.removeCallbacks(fragment.bannerTask);
                fragment.handler.postDelayed(fragment.bannerTask, 3000);
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                fragment.handler.removeCallbacks(fragment.bannerTask);
                break;
        }
    }
}
