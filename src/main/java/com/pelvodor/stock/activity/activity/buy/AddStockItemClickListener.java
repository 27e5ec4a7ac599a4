/*
 * Opens SingleStockActivity for a tapped row of the AddStockActivity stock list, passing that
 * row's stock code and market id along. The row whose index equals the adapter's data count opens
 * nothing.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;

// Handles stock list item click in AddStockActivity
// Opens SingleStockActivity for the tapped stock, except at the adapter's excluded position
class AddStockItemClickListener implements AdapterView.OnItemClickListener {
    final AddStockActivity addStockActivity;
    AddStockItemClickListener(AddStockActivity addStockActivity) {
        this.addStockActivity = addStockActivity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Index getDataCount() is one past the last data item, so only data rows 0 to count-1
        // start the detail screen: with 5 items, tapping position 5 does nothing.
        if (addStockActivity.adapter.getDataCount() != position) {
            Intent intent = new Intent(addStockActivity.getActivity(), SingleStockActivity.class);
            Bundle bundle = new Bundle();
            // The code is turned into a String by appending "". The market id goes into a Bundle
            // that putExtras merges into the intent, so both values arrive as plain extras.
            intent.putExtra("code", addStockActivity.adapter.getItem(position).code + "");
            bundle.putString("market", addStockActivity.adapter.getItem(position).market_id);
            intent.putExtras(bundle);
            addStockActivity.startActivity(intent);
        }
    }
}
