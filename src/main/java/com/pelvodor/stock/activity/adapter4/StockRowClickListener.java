/*
 * Forwards a click on a pending-order row's stock name to TransactionAdapter.openStockActivity,
 * using the stock bound to that row.
 */
package com.pelvodor.stock.activity.adapter4;

import android.view.View;

import com.pelvodor.stock.model.PortfolioReallocs;

class StockRowClickListener implements View.OnClickListener {

	final TransactionAdapter adapter;
	final PortfolioReallocs.Stock stock;

	StockRowClickListener(TransactionAdapter adapter,
			PortfolioReallocs.Stock stock) {
		this.adapter = adapter;
		this.stock = stock;
	}

	public void onClick(View v) {
		adapter.openStockActivity(stock);
	}
}
