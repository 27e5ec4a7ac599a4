/*
 * Confirms a typed day count in the popular-combination filter popup; when customDays is null the
 * click does nothing and the popup stays open.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class PopularCustomDaysClick implements View.OnClickListener {
    final PopularCombinationActivity activity;

    PopularCustomDaysClick(PopularCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {
        // 确认
        if (activity.customDays != null) {
            activity.filterView.setText(activity.customDays + "天");
            activity.filterArgs.putString("days", activity.customDays);
            activity.filterArgs.putString("click", "true");
            // 重新选择天数
            activity.viewPager.setAdapter(new PopularPagerAdapter(activity, activity.getSupportFragmentManager()));
            // Keeps sortIndex, since the new adapter returns the pager to page 0.
            activity.viewPager.setCurrentItem(activity.sortIndex);
            // Cleared after use, so confirming again without new input does nothing.
            activity.customDays = null;
            activity.popupWindow.dismiss();
        }
    }
}
