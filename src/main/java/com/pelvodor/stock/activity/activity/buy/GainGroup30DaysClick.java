/*
 * Applies the thirty-day choice in the gain-group filter popup: puts days "30" and the click flag
 * in args, updates the label, rebuilds the pager and dismisses the popup.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class GainGroup30DaysClick implements View.OnClickListener {
    final GainGroupCombinationActivity activity;

    GainGroup30DaysClick(GainGroupCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {

        // 三十天
        activity.filterText.setText("30天");
        activity.args.putString("days", "30");
        activity.args.putString("click", "true");
        // The new adapter puts the pager back at page 0, so currentTab is reapplied on the next
        // line.
        activity.pager.setAdapter(new GainGroupPagerAdapter(activity, activity.getSupportFragmentManager()));
        activity.pager.setCurrentItem(activity.currentTab);
        activity.filterPopup.dismiss();
    }
}
