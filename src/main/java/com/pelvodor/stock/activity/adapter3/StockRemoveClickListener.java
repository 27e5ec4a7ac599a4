/*
 * Sends the top request for the stock at the captured row through StockOptionalAdapter.pinStock.
 */
package com.pelvodor.stock.activity.adapter3;

import android.view.View;


class StockRemoveClickListener implements View.OnClickListener {
    final StockOptionalAdapter adapter;
    final int position;

    StockRemoveClickListener(StockOptionalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed at bind time, so it must still index the same stock when the tap
        // comes.
        this.adapter.pinStock(this.adapter.items.get(this.position).id);
    }
}
