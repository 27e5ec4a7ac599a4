/*
 * Opens SingleStockActivity for a tapped row of the new-shares list, passing that share's market
 * type and security code as extras.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;

class PriceCenterFallItemClick implements AdapterView.OnItemClickListener{
    final PriceCenterActivity activity;

    PriceCenterFallItemClick(PriceCenterActivity actvity){
        this.activity = actvity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, SingleStockActivity.class);
        // With an empty list the screen still opens, just without extras; position indexes
        // newShares directly, so rows must match list order one to one.
        if(activity.newShares.size() > 0){
            Bundle bundle = new Bundle();
            bundle.putString("market", activity.newShares.get(position).Mkt_type);
            bundle.putString("code", activity.newShares.get(position).Sec_code);
            intent.putExtras(bundle);
        }

        activity.startActivity(intent);
    }
}
