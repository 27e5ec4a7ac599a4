/*
 * Reports a tapped search result to the static result listener as its name, code and market id,
 * then closes the search screen.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;
import android.widget.AdapterView;

class SearchStockItemClickListener implements AdapterView.OnItemClickListener {

    final SearchStockActivity activity;

    SearchStockItemClickListener(SearchStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // A position equal to getDataCount() lies one past the data items, so a tap on that row is
        // ignored.
        if (activity.adapter.getDataCount() != position) {
            String name = activity.adapter.getItems().get(position).name;
            String code = activity.adapter.getItems().get(position).code;
            String marketId = activity.adapter.getItems().get(position).market_id;
            SearchStockActivity.resultListener.onStockSelected(name, code, marketId);
            activity.finish();
        }

    }
}
