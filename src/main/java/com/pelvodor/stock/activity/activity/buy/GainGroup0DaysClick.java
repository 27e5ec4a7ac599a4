/*
 * Applies the same-day choice from the gain-group filter popup: stores days "0" and the click flag
 * in args, relabels the filter, rebuilds the pager and closes the popup.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class GainGroup0DaysClick implements View.OnClickListener {
    final GainGroupCombinationActivity activity;

    GainGroup0DaysClick(GainGroupCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {
        // 当天
        activity.filterText.setText("0天");
        activity.args.putString("days", "0");
        activity.args.putString("click", "true");
        // A new adapter resets the pager to page 0, so currentTab is restored next.
        activity.pager.setAdapter(new GainGroupPagerAdapter(activity, activity.getSupportFragmentManager()));
        // Restores currentTab, because replacing the adapter returns the pager to its first page.
        activity.pager.setCurrentItem(activity.currentTab);
        activity.filterPopup.dismiss();
    }
}
