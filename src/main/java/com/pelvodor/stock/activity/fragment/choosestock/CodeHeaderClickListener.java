/*
 * Handles clicks on the code column header of ChooseStockFragment. It resets sortType to "all" and
 * turns this header red and the other two to the normal text colour. It then reloads the first
 * page and reschedules the ten-second refresh.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.view.View;

import com.pelvodor.stock.R;

class CodeHeaderClickListener implements View.OnClickListener {
    final ChooseStockFragment fragment;

    CodeHeaderClickListener(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Acts only outside edit mode. Drops any sort ("all" keeps the server order) and reloads
     * from offset 0.
     */
    @Override
    public void onClick(View v) {
        if (fragment.priceHeader.getText().toString().equals("当前价")) {
            fragment.sortType = "all";
            fragment.codeHeader.setTextColor(fragment.getResources().getColor(R.color.z_red));
            fragment.priceHeader.setTextColor(fragment.getResources().getColor(R.color.text_color));
            fragment.changeHeader.setTextColor(fragment.getResources().getColor(R.color.text_color));
            fragment.loadStocks(fragment.pageSize, 0);
            // Removing before posting leaves exactly one pending refresh, due ten seconds after
            // this click, instead of adding one per click.
            fragment.handler.removeCallbacks(fragment.refreshTask);
            fragment.handler.postDelayed(fragment.refreshTask, 10000);
        }
    }
}
