/*
 * Opens the stock detail screen for the adapter's current stockPosition, read at click time, when
 * a dividend row's name is tapped.
 */
package com.pelvodor.stock.activity.adapter4;

import android.view.View;

class TransactionStockClickListener2 implements View.OnClickListener{
    final TransactionAdapter2 adapter;

    TransactionStockClickListener2(TransactionAdapter2 adapter){

        this.adapter = adapter;
    }


    @Override
    public void onClick(View view) {


        adapter.openStock(adapter.stockPosition.getStock());
    }
}
