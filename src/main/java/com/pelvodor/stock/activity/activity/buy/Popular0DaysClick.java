/*
 * Applies the same-day choice from the popular-combination filter popup: stores days "0" and the
 * click flag in filterArgs, relabels the filter, rebuilds the pager and closes the popup.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class Popular0DaysClick implements View.OnClickListener {
    final PopularCombinationActivity activity;

    Popular0DaysClick(PopularCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {
        // 当天
        activity.filterView.setText("0天");
        activity.filterArgs.putString("days", "0");
        activity.filterArgs.putString("click", "true");
        // A new adapter resets the pager to page 0, so sortIndex is restored next.
        activity.viewPager.setAdapter(new PopularPagerAdapter(activity, activity.getSupportFragmentManager()));
        activity.viewPager.setCurrentItem(activity.sortIndex);
        activity.popupWindow.dismiss();
    }
}
