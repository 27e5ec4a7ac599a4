/*
 * Applies the three-day choice in the popular-combination filter popup: writes days "3" and the
 * click flag into filterArgs, updates the label, rebuilds the pager and closes the popup.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class Popular3DaysClick implements View.OnClickListener {
    final PopularCombinationActivity activity;

    Popular3DaysClick(PopularCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {

        // 三天
        activity.filterView.setText("3天");
        activity.filterArgs.putString("days", "3");
        activity.filterArgs.putString("click", "true");
        activity.viewPager.setAdapter(new PopularPagerAdapter(activity, activity.getSupportFragmentManager()));
        // Needed because setting a new adapter moves the pager back to its first page.
        activity.viewPager.setCurrentItem(activity.sortIndex);
        activity.popupWindow.dismiss();
    }
}
