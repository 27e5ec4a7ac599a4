/*
 * Finishes setting up the single-stock screen by binding the header detail list to a new
 * DetailAdapter and then requesting a quote.
 */
package com.pelvodor.stock.activity.activity.choose;

import com.pelvodor.stock.activity.adapter3.DetailAdapter;

class SingleStockInitRunnable implements Runnable {
	final SingleStockHandler handler;
	
	SingleStockInitRunnable(SingleStockHandler singleStockHandler) {
		handler = singleStockHandler;
	}

	@Override
	public void run() {
		handler.activity.detailAdapter = new DetailAdapter(
				handler.activity.detailInfos,
				handler.activity,
				handler.activity.detailPercents);
		handler.activity.headerDetailList.setAdapter(handler.activity.detailAdapter);
		handler.activity.minuteKlineFlag = "mine_no";
		handler.activity.requestQuote();
		
		// 开始定时刷新价格
		if (handler.activity.isTrading && handler.activity.isResumed) {
			// Refresh is scheduled only while trading and resumed. Removing pending callbacks
			// first leaves a single queued priceRefreshTask, which runs after 6 seconds.
			handler.activity.uiHandler.removeCallbacks(
					handler.activity.priceRefreshTask);
			handler.activity.uiHandler.postDelayed(
					handler.activity.priceRefreshTask,
					6000L);
		}
	}

}
