/*
 * Handles taps on dailyProfitTab, toggling dayrate sorting between ascending and descending,
 * marking that tab as selected and reloading from offset 0 with the current limit so sortAndShow
 * re-sorts the whole fetched set.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.view.View;
import com.pelvodor.stock.R;

class NewSortClickListener implements View.OnClickListener {
    final PortfolioListFragment fragment;

    NewSortClickListener(PortfolioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Ignored in own-portfolio mode, because the check reads totalProfitTab's label, which
        // initViews changes in that mode.
        if (fragment.totalProfitTab.getText().toString().equals("总收益")) {
            fragment.sortAll=true;
            // newAscending starts false, so the first tap gives new_down and the next gives
            // new_up.
            if (fragment.newAscending) {
                fragment.sortMode = "new_up";
                fragment.newAscending = false;
            } else {
                fragment.sortMode = "new_down";
                fragment.newAscending = true;
            }
            fragment.currentProfitTab.setTextColor(fragment.getResources().getColor(R.color.text_color));
            fragment.totalProfitTab.setTextColor(fragment.getResources().getColor(R.color.text_color));
            fragment.dailyProfitTab.setTextColor(fragment.getResources().getColor(R.color.z_red));

            fragment.loadPortfolios(fragment.limit, 0);
        }
    }
}
