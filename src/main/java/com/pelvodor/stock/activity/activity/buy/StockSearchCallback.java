/*
 * Applies a stock-search response to AddStockActivity. It resets the activity's lists, parses the
 * result and records each stock's id. It then replaces the shown items and picks the adapter's
 * footer state by comparing the total count with the page sizes. Failures are ignored.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class StockSearchCallback implements ResultCallback {
  
  final AddStockActivity activity;
  final int pageSize;
  
  StockSearchCallback(AddStockActivity activity, int pageSize) {
	 this.activity = activity;
	 this.pageSize = pageSize;
	 }
  
  @Override
  public void onFailure(int statusCode, String error_msg, Throwable error) {
	  
  }
  
  @Override
  public boolean onResult(int code, String content, String msg) {
      DebugLog.logVerbose("==========serach",content);
      // A null content skips every step, so the lists and the adapter stay untouched.
      if (content != null) {
		// Lists are cleared before parsing, so a response that parses to null leaves them empty,
		// and the adapter is told either way.
		activity.recommendStocks.clear();
		activity.selectedIds.clear();
		activity.adapter.getItems().clear();
		AddRecommendGroup stockGroup = JsonTools.fromJson(content, AddRecommendGroup.class);
		if (stockGroup != null) {
			int size = stockGroup.stocks.size();
			for (int i = 0; i < size; i++) {
				activity.selectedIds.add(Integer.valueOf(stockGroup.stocks.get(i).id));
			}
			activity.recommendStocks = stockGroup.stocks;
			// An empty stock list leaves totalCount and the footer state unchanged, and the
			// adapter empty.
			if (activity.recommendStocks != null && activity.recommendStocks.size() != 0) {
				activity.totalCount = stockGroup.paged.count;
				if (stockGroup != null) {
					// The footer is 4 when the activity's pageSize covers totalCount, 2 when this
					// callback's pageSize does, and 1 otherwise. Both sizes 20: count 35 gives 1
					// and count 15 gives 4. Activity size 10 and callback size 20 with count 15
					// gives 2.
					if (activity.pageSize >= activity.totalCount) {
						activity.adapter.setFooterState(4);
					} else if (activity.totalCount <= pageSize) {
						activity.adapter.setFooterState(2);
					} else if (activity.totalCount > pageSize) {
						activity.adapter.setFooterState(1);
					}
					activity.adapter.getItems().addAll(activity.recommendStocks);
				} else
					activity.adapter.setFooterState(2);
				}
			}
			activity.adapter.notifyDataSetChanged();
		}

		return false;

	}

}
