/*
 * Toggles the watchlist sort from the change header. A click only acts while the price header
 * reads 当前价. Each such click flips isTopMode and sortType between new_down and new_up, highlights
 * this header, reloads the first page and restarts the 10-second refresh.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.view.View;
import com.pelvodor.stock.R;

class ChangeHeaderClickListener implements View.OnClickListener {
    final ChooseStockFragment fragment;

    ChangeHeaderClickListener(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.priceHeader.getText().toString().equals("当前价")) {

            // true becomes new_up with isTopMode false, and false becomes new_down with isTopMode
            // true, so successive clicks alternate.
            if (fragment.isTopMode) {
                fragment.sortType = "new_up";
                fragment.isTopMode = false;
            } else {
                fragment.sortType = "new_down";
                fragment.isTopMode = true;
            }
            fragment.codeHeader.setTextColor(fragment.getResources().getColor(R.color.text_color));
            fragment.priceHeader.setTextColor(fragment.getResources().getColor(R.color.text_color));
            fragment.changeHeader.setTextColor(fragment.getResources().getColor(R.color.z_red));
            fragment.loadStocks(fragment.pageSize, 0);
            // Removing before posting keeps only one pending refreshTask, so repeated clicks do
            // not stack refreshes; the next one runs 10000 ms after the last click.
            fragment.handler.removeCallbacks(fragment.refreshTask);
            fragment.handler.postDelayed(fragment.refreshTask, 10000);
        }

    }
}
