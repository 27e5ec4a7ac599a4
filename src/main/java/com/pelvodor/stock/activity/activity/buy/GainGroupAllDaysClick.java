/*
 * Removes the day limit in the gain-group filter popup, relabelling the filter and rebuilding the
 * pager with the current tab kept before closing the popup.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class GainGroupAllDaysClick implements View.OnClickListener {
    final GainGroupCombinationActivity activity;

    GainGroupAllDaysClick(GainGroupCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {

        // 不限天数
        activity.filterText.setText("全部");
        // The unlimited case sends -1 instead of a day count.
        activity.args.putString("days", "-1");
        activity.args.putString("click", "true");
        activity.pager.setAdapter(new GainGroupPagerAdapter(activity, activity.getSupportFragmentManager()));
        activity.pager.setCurrentItem(activity.currentTab);
        activity.filterPopup.dismiss();
    }
}
