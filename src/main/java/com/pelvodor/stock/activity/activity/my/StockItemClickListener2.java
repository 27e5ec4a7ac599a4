/*
 * Opens SimulationBuyActivity in buy mode for the stock row tapped in SimulateBuyActivity's list.
 * The stock details are taken from stockAdapter.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.model.AddRecommendGroup;

class StockItemClickListener2 implements AdapterView.OnItemClickListener {
    final SimulateBuyActivity activity;

    StockItemClickListener2(SimulateBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View component, int position, long row) {
        // the footer row is not a stock
        if(this.activity.stockAdapter.getDataCount() != position) {
            Intent intent = new Intent(this.activity, SimulationBuyActivity.class);
            Bundle bundle = new Bundle();
            // The extras are type "buy" plus the item's code, market_id, name and id, with keys
            // "code", "mkt", "name" and "id".
            bundle.putString("type", "buy");
            bundle.putString("code", this.activity.stockAdapter.getItem(position).code);
            bundle.putString("mkt", this.activity.stockAdapter.getItem(position).market_id);
            bundle.putString("name", this.activity.stockAdapter.getItem(position).name);
            bundle.putString("id", this.activity.stockAdapter.getItem(position).id);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        }

    }
}
