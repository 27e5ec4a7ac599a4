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
	 Intent i = new Intent(activity.getActivity(), SingleStockActivity.class);
	 Bundle b = new Bundle();
	 i.putExtra("code", activity.stocks.get(position).code);
	 b.putString("market", String.valueOf(activity.stocks.get(position).market_id));
	 i.putExtras(b);
	 activity.startActivity(i);
	}
  
}
