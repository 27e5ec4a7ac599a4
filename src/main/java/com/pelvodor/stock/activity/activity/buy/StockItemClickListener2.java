/*
 * Opens SingleStockActivity for the stock row tapped in AllSearchActivity's results, using the row
 * position to index activity.stocks.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;

class StockItemClickListener2 implements AdapterView.OnItemClickListener {
  
  final AllSearchActivity activity;
  
  StockItemClickListener2(AllSearchActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	 Intent intent = new Intent(activity.getActivity(), SingleStockActivity.class);
	 Bundle bundle = new Bundle();
	 // The code is set as a direct extra, while market goes in the bundle. putExtras merges the
	 // bundle into the same extras, so both values arrive together, with market_id sent as a
	 // string.
	 intent.putExtra("code", activity.stocks.get(position).code);
	 bundle.putString("market", String.valueOf(activity.stocks.get(position).market_id));
	 intent.putExtras(bundle);
	 activity.startActivity(intent);
	}
  
}
