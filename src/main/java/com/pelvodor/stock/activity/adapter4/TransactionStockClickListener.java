/*
 * Opens the stock page for a dividend row. Unlike the other stock listeners, it holds the whole
 * transaction and reads its stock only when clicked before passing it to openStockActivity.
 */
package com.pelvodor.stock.activity.adapter4;

import android.view.View;

import com.pelvodor.stock.model.VTransaction;

/**
 * Open the single StockActivity on click.
 */
class TransactionStockClickListener implements View.OnClickListener {

	final TransactionAdapter adapter;
	final VTransaction.Transaction transaction;

	TransactionStockClickListener(TransactionAdapter adapter,
			VTransaction.Transaction transaction) {
		this.adapter = adapter;
		this.transaction = transaction;
	}

	public void onClick(View v) {
		adapter.openStockActivity(transaction.getStock());
	}
}
