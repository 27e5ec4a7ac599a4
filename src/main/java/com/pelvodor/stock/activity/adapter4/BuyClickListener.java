/*
 * Click handler for a holding row's buy button. It packs the row's stock code, market id, name and
 * id into a Bundle with type "buy", then starts SimulationBuyActivity from the adapter's context.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvodor.stock.activity.activity.my.SimulationBuyActivity;
import com.pelvodor.stock.model.PortfolioReallocs;

class BuyClickListener implements View.OnClickListener {

	final TransactionAdapter adapter;
	final PortfolioReallocs.Stock stock;

	BuyClickListener(TransactionAdapter adapter, PortfolioReallocs.Stock stock) {
		this.adapter = adapter;
		this.stock = stock;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, SimulationBuyActivity.class);
		Bundle data = new Bundle();
		// The "type" extra is the only thing that separates this from SellClickListener, which
		// opens the same activity with "sale" and a quantity.
		data.putString("type", "buy");
		data.putString("code", stock.getCode());
		data.putString("mkt", stock.getMarket_id());
		data.putString("name", stock.getName());
		data.putString("id", stock.getId());
		intent.putExtras(data);
		adapter.context.startActivity(intent);

	}

}
