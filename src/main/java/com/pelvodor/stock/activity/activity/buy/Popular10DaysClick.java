/*
 * Applies the ten-day choice from the popular-combination filter popup: puts days "10" and the
 * click flag in filterArgs, relabels the filter, rebuilds the pager and closes the popup.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class Popular10DaysClick implements View.OnClickListener {
    final PopularCombinationActivity activity;

    Popular10DaysClick(PopularCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {
        // 十天
        activity.filterView.setText("10天");
        activity.filterArgs.putString("days", "10");
        activity.filterArgs.putString("click", "true");
        activity.viewPager.setAdapter(new PopularPagerAdapter(activity, activity.getSupportFragmentManager()));
        // Restores sortIndex, because replacing the adapter returns the pager to its first page.
        activity.viewPager.setCurrentItem(activity.sortIndex);
        activity.popupWindow.dismiss();
    }
}
