/*
 * Captures a TransactionMultiAdapter and the stock of one trade row; a click hands that stock to
 * the adapter's openStock, which starts the single-stock screen.
 */
package com.pelvodor.stock.activity.adapter4;

import android.view.View;

import com.pelvodor.stock.model.PortfolioReallocs;

class TradeClickListener implements View.OnClickListener
{
	final TransactionMultiAdapter adapter;
	final PortfolioReallocs.Stock stock;
	
	TradeClickListener(TransactionMultiAdapter adapter , PortfolioReallocs.Stock stock){
		this.adapter = adapter;
		this.stock = stock;
	}
	
	@Override
	public void onClick(View v) {
		adapter.openStock(stock);
	}
}
