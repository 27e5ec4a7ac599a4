/*
 * Handles a click on a stock row's icon by adding or removing that row's stock, according to the
 * row's current entry in the adapter's checkedStates.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;

class StockClickListener implements View.OnClickListener {
    final StockChooseAdapter adapter;
    final int position;
    final StockListHolder holder;

    StockClickListener(StockChooseAdapter adapter, int position, StockListHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The entry is read at click time, so a change that StockAddCallback made after binding is
        // followed.
        if (adapter.checkedStates.get(position))
            adapter.addStock(adapter.ids.get(position), position, holder.valueView, holder.imageView);
        else
            adapter.removeStock(adapter.ids.get(position), position, holder.valueView, holder.imageView);
    }
}
