/*
 * Opens SingleStockActivity for a tapped row of orderOneStocks, passing that stock's market type
 * and security code.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;

class PriceCenterStockItemClick implements AdapterView.OnItemClickListener{
    final PriceCenterActivity activity;

    PriceCenterStockItemClick(PriceCenterActivity actvity){
        this.activity = actvity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, SingleStockActivity.class);
        // Unlike the other row listeners, a bundle is always attached here, so an empty list still
        // sends an empty extras bundle.
        Bundle bundle = new Bundle();
        if(activity.orderOneStocks.size() > 0){
            // position indexes orderOneStocks directly, so rows must follow that list's order.
            bundle.putString("market", activity.orderOneStocks.get(position).Mkt_type);
            bundle.putString("code", activity.orderOneStocks.get(position).Sec_code);
        }
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }
}
