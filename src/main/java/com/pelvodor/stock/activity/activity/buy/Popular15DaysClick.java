/*
 * Applies the fifteen-day choice from the popular-combination filter popup: puts days "15" and the
 * click flag in filterArgs, relabels the filter, rebuilds the pager, then closes the popup.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class Popular15DaysClick implements View.OnClickListener {
    final PopularCombinationActivity activity;

    Popular15DaysClick(PopularCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {
        // 十五天
        activity.filterView.setText("15天");
        activity.filterArgs.putString("days", "15");
        activity.filterArgs.putString("click", "true");
        // Replacing the adapter sends the pager back to page 0, which is why sortIndex is set
        // again below.
        activity.viewPager.setAdapter(new PopularPagerAdapter(activity, activity.getSupportFragmentManager()));
        activity.viewPager.setCurrentItem(activity.sortIndex);
        activity.popupWindow.dismiss();
    }
}
