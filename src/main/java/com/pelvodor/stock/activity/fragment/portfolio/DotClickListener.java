/*
 * Click listener for one banner dot: it jumps the pager to the banner with the given index.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.view.View;

class DotClickListener implements View.OnClickListener {
    final RecommendFragment fragment;
    final int position;

    DotClickListener(RecommendFragment recommendfragment, int i) {
        fragment = recommendfragment;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // Move to the chosen banner within the next loop of the pager
        int j = fragment.bannerPager.getCurrentItem();
        // With 4 banners, current item 13 and position 2, the result is 13 - 1 + 2 + 4 = 18, and
        // 18 % 4 = 2.
        j = j - j % fragment.bannerViews.size() + position + fragment.bannerViews.size();
        fragment.bannerPager.setCurrentItem(j, false);

    }
}
