package com.pelvodor.stock.activity.fragment.choosestock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.model.StockOptton;

/**
 * Opens the stock screen for a watchlist row. Position 0 is the index header and the row after the
 * last stock is the footer; neither opens anything.
 */
class ChooseStockItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseStockFragment fragment;

    ChooseStockItemClickListener(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0 && position != fragment.adapter.getItems().size() + 1) {
            StockOptton.getStocks stock = fragment.adapter.getItems().get(position - 1);
            Intent intent = new Intent(fragment.getActivity(), SingleStockActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("market", stock.market_id);
            bundle.putString("code", stock.code);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
