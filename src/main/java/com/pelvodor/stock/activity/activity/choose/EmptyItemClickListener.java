/*
 * Item click listener that ignores every click, leaving the list rows with no action when tapped.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {

    private final SingleStockActivity activity;

    EmptyItemClickListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
