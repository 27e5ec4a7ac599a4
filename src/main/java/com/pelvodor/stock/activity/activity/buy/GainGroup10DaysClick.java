/*
 * Applies the ten-day choice from the gain-group filter popup: puts days "10" and the click flag
 * in args, relabels the filter, rebuilds the pager and closes the popup.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class GainGroup10DaysClick implements View.OnClickListener {
    final GainGroupCombinationActivity activity;

    GainGroup10DaysClick(GainGroupCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {
        // 十天
        activity.filterText.setText("10天");
        activity.args.putString("days", "10");
        activity.args.putString("click", "true");
        activity.pager.setAdapter(new GainGroupPagerAdapter(activity, activity.getSupportFragmentManager()));
        activity.pager.setCurrentItem(activity.currentTab);
        activity.filterPopup.dismiss();
    }
}
