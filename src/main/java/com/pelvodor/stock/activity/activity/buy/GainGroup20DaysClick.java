/*
 * Applies the twenty-day choice in the gain-group filter popup: puts days "20" and the click flag
 * in args, updates the label, rebuilds the pager and closes the popup.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class GainGroup20DaysClick implements View.OnClickListener {
    final GainGroupCombinationActivity activity;

    GainGroup20DaysClick(GainGroupCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {

        // 二十天
        activity.filterText.setText("20天");
        activity.args.putString("days", "20");
        activity.args.putString("click", "true");
        activity.pager.setAdapter(new GainGroupPagerAdapter(activity, activity.getSupportFragmentManager()));
        // Restores the tab the user was on, since the fresh adapter starts the pager at its first
        // page.
        activity.pager.setCurrentItem(activity.currentTab);
        activity.filterPopup.dismiss();
    }
}
