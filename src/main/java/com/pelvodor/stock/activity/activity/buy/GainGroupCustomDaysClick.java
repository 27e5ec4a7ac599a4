/*
 * Confirms a typed day count in the gain-group filter popup; when customDays is null the click
 * does nothing and the popup stays open.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class GainGroupCustomDaysClick implements View.OnClickListener {
    final GainGroupCombinationActivity activity;

    GainGroupCustomDaysClick(GainGroupCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {
        // 确认
        if (activity.customDays != null) {
            activity.filterText.setText(activity.customDays + "天");
            activity.args.putString("days", activity.customDays);
            activity.args.putString("click", "true");
            // 重新选择天数
            activity.pager.setAdapter(new GainGroupPagerAdapter(activity, activity.getSupportFragmentManager()));
            // Keeps currentTab, since the new adapter returns the pager to page 0.
            activity.pager.setCurrentItem(activity.currentTab);
            // Cleared after use, so confirming again without new input does nothing.
            activity.customDays = null;
            activity.filterPopup.dismiss();
        }
    }
}
