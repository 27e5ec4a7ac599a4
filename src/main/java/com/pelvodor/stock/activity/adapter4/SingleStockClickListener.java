/*
 * Forwards a click on a history row's stock name to TransactionAdapter.openStockActivity, using
 * the stock captured when getView bound the row.
 */
package com.pelvodor.stock.activity.adapter4;

import android.view.View;

import com.pelvodor.stock.model.PortfolioReallocs;

/**
 * Open the single StockActivity on click.
 */
class SingleStockClickListener implements View.OnClickListener {

	final TransactionAdapter adapter;
	final PortfolioReallocs.Stock stock;

	SingleStockClickListener(TransactionAdapter adapter,
			PortfolioReallocs.Stock stock) {
		this.adapter = adapter;
		this.stock = stock;
	}

	public void onClick(View v) {
		adapter.openStockActivity(stock);
	}
}
