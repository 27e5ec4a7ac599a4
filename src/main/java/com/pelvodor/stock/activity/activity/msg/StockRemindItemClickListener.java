/*
 * Opens SingleStockActivity for any tapped row of the stock reminder list. Position and id are
 * ignored, so the intent carries no extras and every row opens the same screen.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;

class StockRemindItemClickListener implements AdapterView.OnItemClickListener {

    final StockRemingActivity activity;

    StockRemindItemClickListener(StockRemingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity.context, SingleStockActivity.class));
    }
}
