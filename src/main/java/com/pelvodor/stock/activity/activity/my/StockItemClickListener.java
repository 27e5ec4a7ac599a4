/*
 * Starts SingleStockActivity when a row is tapped while the second tab is showing.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;

class StockItemClickListener implements AdapterView.OnItemClickListener {
    final ShowSecondTabListener parent;

    StockItemClickListener(ShowSecondTabListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // The position and id are not read, so every row opens the same screen with no extras.
        this.parent.activity.startActivity(new Intent(this.parent.activity.context, SingleStockActivity.class));
    }
}
