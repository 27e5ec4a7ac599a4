/*
 * Starts SingleStockActivity for the tapped new-stock row, with the entry's market type under
 * "market" and its security code under "code".
 */
package com.pelvodor.stock.activity.activity.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class NewStockItemClickListener implements OnItemClickListener {
	final NewStockActivity activity;
	
	NewStockItemClickListener(NewStockActivity newStockActivity) {
		activity = newStockActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, SingleStockActivity.class);
		Bundle param = new Bundle();
		// Rows are read at position minus one, so position 1 maps to the first entry of newStocks.
		param.putString("market",
				activity.newStocks.get(position - 1).Mkt_type);
		param.putString("code",
				activity.newStocks.get(position - 1).Sec_code);
		intent.putExtras(param);
		activity.startActivity(intent);
	}

}
