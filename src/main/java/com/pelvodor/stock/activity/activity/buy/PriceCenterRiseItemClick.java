/*
 * Opens SingleStockActivity for a tapped row of the second ranking list, orderTwoStocks, passing
 * its market type and security code.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;

class PriceCenterRiseItemClick implements AdapterView.OnItemClickListener{
    final PriceCenterActivity activity;

    PriceCenterRiseItemClick(PriceCenterActivity actvity){
        this.activity = actvity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, SingleStockActivity.class);

        // An empty list opens the screen without extras; otherwise position indexes orderTwoStocks
        // directly, so rows must match that list's order one to one.
        if(activity.orderTwoStocks.size() > 0){
            Bundle bundle = new Bundle();
            bundle.putString("market", activity.orderTwoStocks.get(position).Mkt_type);
            bundle.putString("code", activity.orderTwoStocks.get(position).Sec_code);
            intent.putExtras(bundle);
        }

        activity.startActivity(intent);
    }
}
