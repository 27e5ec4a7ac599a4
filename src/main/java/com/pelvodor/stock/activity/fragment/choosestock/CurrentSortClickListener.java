/*
 * Handles taps on the header tab that bindListeners wires it to (totalProfitTab), toggling
 * totalrate sorting between ascending and descending, marking that tab as selected and reloading
 * the list from offset 0 so sortAndShow applies the new order.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.view.View;
import com.pelvodor.stock.R;

class CurrentSortClickListener implements View.OnClickListener {
    final PortfolioListFragment fragment;

    CurrentSortClickListener(PortfolioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only reacts while the tab shows the label that initViews and onResume set for the
        // non-own list; in own-portfolio mode the tab carries a different label and taps do
        // nothing.
        if (fragment.totalProfitTab.getText().toString().equals("总收益")) {
            fragment.sortAll=true;
            // currentAscending flips after each tap, so the first tap (field default false)
            // selects current_down and the second selects current_up.
            if (fragment.currentAscending) {
                fragment.sortMode = "current_up";
                fragment.currentAscending = false;
            } else {
                fragment.sortMode = "current_down";
                fragment.currentAscending = true;
            }
            fragment.currentProfitTab.setTextColor(fragment.getResources().getColor(R.color.text_color));
            fragment.totalProfitTab.setTextColor(fragment.getResources().getColor(R.color.z_red));
            fragment.dailyProfitTab.setTextColor(fragment.getResources().getColor(R.color.text_color));
            // The current limit is reused, so however many rows have been paged in are re-fetched
            // and re-sorted together.
            fragment.loadPortfolios(fragment.limit, 0);
        }
    }
}
