/*
 * Binds one stock to a click, so tapping a TransactionAdapter3 row's name opens that stock's
 * detail screen through the adapter's openStock.
 */
package com.pelvodor.stock.activity.adapter4;

import android.view.View;

import com.pelvodor.stock.model.PortfolioReallocs;

class StockClickListener implements View.OnClickListener
{
	final TransactionAdapter3 adapter;
	final PortfolioReallocs.Stock stock;
	
	StockClickListener(TransactionAdapter3 adapter,PortfolioReallocs.Stock stock){
		this.adapter = adapter;
		this.stock = stock;
	}
	
	@Override
	public void onClick(View v) {
		adapter.openStock(stock);
	}
}
