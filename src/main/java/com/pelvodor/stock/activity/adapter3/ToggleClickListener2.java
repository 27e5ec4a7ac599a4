/*
 * Toggles the stock at a captured row of a StockChooseAdapter between chosen and not chosen. It
 * reads checkStates to pick chooseStock or unchooseStock, and passes the id from selectedIds along
 * with the holder's count and icon views.
 */
package com.pelvodor.stock.activity.adapter3;

import android.view.View;

class ToggleClickListener2 implements View.OnClickListener {
    final StockChooseAdapter outerAdapter;
    final int position;
    final ReplyViewHolder holder;

    ToggleClickListener2(StockChooseAdapter outerAdapter, int position, ReplyViewHolder holder) {
        this.outerAdapter = outerAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // checkStates is true while the stock has not been chosen yet
        if(this.outerAdapter.checkStates.get(this.position).booleanValue()) {
            // checkStates and selectedIds are indexed by the same position, so they must keep the
            // same length and order.
            this.outerAdapter.chooseStock(this.outerAdapter.selectedIds.get(this.position).intValue(), this.position, this.holder.countView, this.holder.iconView);
        } else {
            this.outerAdapter.unchooseStock(this.outerAdapter.selectedIds.get(this.position).intValue(), this.position, this.holder.countView, this.holder.iconView);
        }

    }
}
