/*
 * Used on the stock names of holding rows. A click forwards the stock captured at bind time to
 * TransactionAdapter.openStockActivity, which starts SingleStockActivity.
 */
package com.pelvodor.stock.activity.adapter4;

import android.view.View;

import com.pelvodor.stock.model.PortfolioReallocs;

/**
 * Open the single StockActivity on click.
 */
class StockNameClickListener implements View.OnClickListener {

	final TransactionAdapter adapter;
	final PortfolioReallocs.Stock stock;

	StockNameClickListener(TransactionAdapter adapter,
			PortfolioReallocs.Stock stock) {
		this.adapter = adapter;
		this.stock = stock;
	}

	public void onClick(View v) {
		adapter.openStockActivity(stock);
	}
}
