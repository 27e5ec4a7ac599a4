/*
 * Keeps the banner title in step with the selected pager page by taking the position modulo the
 * banner count.
 */
package com.pelvodor.stock.activity.fragment.recommend;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final RecommendFragment owner;

    BannerPageListener(RecommendFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Skips the update while no banners are loaded, since a modulo by zero would throw
        // ArithmeticException.
        if (owner.bannerViews.size() != 0) {
            owner.titleView.setText(owner.bannerTitles.get(position % owner.bannerViews.size()));
        }
    }
}
