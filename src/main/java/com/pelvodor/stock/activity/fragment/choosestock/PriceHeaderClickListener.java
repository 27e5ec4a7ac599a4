/*
 * Handles clicks on the price header of ChooseStockFragment. It toggles the fragment's
 * currentAscending flag to pick a price sort, turns this header red and the other two to the
 * normal text colour, reloads from the first page and restarts the refresh timer.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.view.View;

import com.pelvodor.stock.R;

class PriceHeaderClickListener implements View.OnClickListener {
    final ChooseStockFragment fragment;

    PriceHeaderClickListener(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Acts only outside edit mode, while this header reads "当前价". Clicks alternate the current
     * price order, starting with "current_down"; the list then reloads from offset 0.
     */
    @Override
    public void onClick(View v) {
        if (fragment.priceHeader.getText().toString().equals("当前价")) {
            // currentAscending holds the order the next click will pick, not the order now shown.
            // When it is true the click sorts "current_up" and clears the flag; when it is false
            // the click sorts "current_down" and sets the flag.
            if (fragment.currentAscending) {
                fragment.sortType = "current_up";
                fragment.currentAscending = false;
            } else {
                fragment.sortType = "current_down";
                fragment.currentAscending = true;
            }
            fragment.codeHeader.setTextColor(fragment.getResources().getColor(R.color.text_color));
            fragment.priceHeader.setTextColor(fragment.getResources().getColor(R.color.z_red));
            fragment.changeHeader.setTextColor(fragment.getResources().getColor(R.color.text_color));
            fragment.loadStocks(fragment.pageSize, 0);
            // Clearing first keeps a single refresh pending, ten seconds after the latest click.
            fragment.handler.removeCallbacks(fragment.refreshTask);
            fragment.handler.postDelayed(fragment.refreshTask, 10000);
        }
    }
}
