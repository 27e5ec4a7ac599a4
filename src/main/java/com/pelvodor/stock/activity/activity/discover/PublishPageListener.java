/*
 * Keeps PublishTopicActivity's page indicator in step with the pager. On each page selection,
 * every child of indicatorContainer is deselected, then the child at the selected index is
 * selected.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.support.v4.view.ViewPager;

class PublishPageListener implements ViewPager.OnPageChangeListener {

    final PublishTopicActivity activity;

    PublishPageListener(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < activity.indicatorContainer.getChildCount(); i++) {
            activity.indicatorContainer.getChildAt(i).setSelected(false);
        }
        // Expects one indicator child per page, in the same order, because position indexes the
        // container directly.
        activity.indicatorContainer.getChildAt(position).setSelected(true);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
