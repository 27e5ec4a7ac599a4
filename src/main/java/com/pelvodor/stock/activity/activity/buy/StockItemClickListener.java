/*
 * Opens SingleStockActivity for the stock row that was tapped. The row's market id and code are
 * passed in a bundle, read from stockAdapter's current stocks by the clicked position.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.model.PortfolioReallocs;

import java.util.List;

class StockItemClickListener implements AdapterView.OnItemClickListener {
    final CombinationDataActivity activity;

    StockItemClickListener(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, SingleStockActivity.class);
        Bundle bundle = new Bundle();
        List<PortfolioReallocs.Stocks> stocks = activity.stockAdapter.getStocks();
        // When the adapter has no stocks, the activity still opens, with an empty bundle.
        // Otherwise position must be a valid index into that list.
        if (stocks.size() > 0) {
            bundle.putString("market", stocks.get(position).getStock().getMarket_id());
            bundle.putString("code", stocks.get(position).getStock().getCode());
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
