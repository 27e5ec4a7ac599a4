/*
 * Opens the same SimulationBuyActivity as BuyClickListener, but with type "sale". It passes the
 * stock's code, market id, name and id, plus the transaction's sellable quantity.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvodor.stock.activity.activity.my.SimulationBuyActivity;
import com.pelvodor.stock.model.PortfolioReallocs;
import com.pelvodor.stock.model.VTransaction;

class SellClickListener implements View.OnClickListener {

	final TransactionAdapter adapter;
	final PortfolioReallocs.Stock stock;
	final VTransaction.Transaction transaction;

	SellClickListener(TransactionAdapter adapter,
			PortfolioReallocs.Stock stock,
			VTransaction.Transaction transaction) {
		this.adapter = adapter;
		this.stock = stock;
		this.transaction = transaction;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, SimulationBuyActivity.class);
		Bundle data = new Bundle();
		data.putString("type", "sale");
		data.putString("code", stock.getCode());
		data.putString("mkt", stock.getMarket_id());
		data.putString("name", stock.getName());
		data.putString("id", stock.getId());
		// Unlike the string extras above, "num" is stored as an int, so the receiving activity has
		// to read it with getInt.
		data.putInt("num", transaction.getSoldblenum());
		intent.putExtras(data);
		adapter.context.startActivity(intent);

	}

}
