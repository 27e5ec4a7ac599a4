/*
 * Keeps WriteCommentActivity's dotsLayout in step with the pager. Each page selection clears the
 * selected state of every dot, then sets it on the dot at the page's index.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.support.v4.view.ViewPager;

class WriteCommentPageListener implements ViewPager.OnPageChangeListener{

    final WriteCommentActivity activity;

    WriteCommentPageListener(WriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < activity.dotsLayout.getChildCount(); i++) {
            activity.dotsLayout.getChildAt(i).setSelected(false);
        }
        // Assumes dotsLayout has one child per page, in page order.
        activity.dotsLayout.getChildAt(position).setSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
