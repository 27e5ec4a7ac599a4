/*
 * Applies the twenty-day choice in the popular-combination filter popup: puts days "20" and the
 * click flag in filterArgs, updates the label, rebuilds the pager and closes the popup.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class Popular20DaysClick implements View.OnClickListener {
    final PopularCombinationActivity activity;

    Popular20DaysClick(PopularCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {

        // 二十天
        activity.filterView.setText("20天");
        activity.filterArgs.putString("days", "20");
        activity.filterArgs.putString("click", "true");
        activity.viewPager.setAdapter(new PopularPagerAdapter(activity, activity.getSupportFragmentManager()));
        // Restores the page the user was on, since the fresh adapter starts the pager at page 0.
        activity.viewPager.setCurrentItem(activity.sortIndex);
        activity.popupWindow.dismiss();
    }
}
