/*
 * Opens SingleStockActivity for the tapped row, reading the code and market id from the activity's
 * stocks at the same position.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;

class TiaocangAddStockItemClickListener implements AdapterView.OnItemClickListener {

    final TiaocangAddStockActivity activity;

    TiaocangAddStockItemClickListener(TiaocangAddStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity.getActivity(), SingleStockActivity.class);
        Bundle bundle = new Bundle();
        // The code goes in as a direct extra, turned into a string by concatenation. The market
        // goes in through a bundle, and putExtras merges both into one extras set.
        intent.putExtra("code", "" + activity.stocks.get(position).code);
        bundle.putString("market", activity.stocks.get(position).market_id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
