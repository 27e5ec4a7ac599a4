/*
 * Handles taps on currentProfitTab by switching to the unsorted mode: sortMode all makes
 * sortAndShow keep the server order and hide both arrows, then the list reloads from offset 0 with
 * the current limit.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.view.View;
import com.pelvodor.stock.R;

class TotalProfitClickListener implements View.OnClickListener {
    final PortfolioListFragment fragment;

    TotalProfitClickListener(PortfolioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Like the sort tabs, this only acts while totalProfitTab shows the non-own label.
        if (fragment.totalProfitTab.getText().toString().equals("总收益")) {
            fragment.sortAll=true;
            fragment.sortMode ="all";
            fragment.currentProfitTab.setTextColor(fragment.getResources().getColor(R.color.z_red));
            fragment.totalProfitTab.setTextColor(fragment.getResources().getColor(R.color.text_color));
            fragment.dailyProfitTab.setTextColor(fragment.getResources().getColor(R.color.text_color));
            fragment.loadPortfolios(fragment.limit, 0);
        }
    }
}
