/*
 * Removes the day limit in the popular-combination filter popup, relabelling the filter and
 * rebuilding the pager on the same sortIndex page before closing the popup.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class PopularAllDaysClick implements View.OnClickListener {
    final PopularCombinationActivity activity;

    PopularAllDaysClick(PopularCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {

        // 不限天数
        activity.filterView.setText("全部");
        // The unlimited case sends -1 instead of a day count.
        activity.filterArgs.putString("days", "-1");
        activity.filterArgs.putString("click", "true");
        activity.viewPager.setAdapter(new PopularPagerAdapter(activity, activity.getSupportFragmentManager()));
        activity.viewPager.setCurrentItem(activity.sortIndex);
        activity.popupWindow.dismiss();
    }
}
