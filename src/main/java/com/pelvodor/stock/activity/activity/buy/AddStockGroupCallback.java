/*
 * Loads a stock group into AddStockActivity. On success it parses the JSON, adds each stock's id
 * to the activity's selectedIds and hands the stock list to its adapter. On failure it prints the
 * stack trace and shows the error message as a toast.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

class AddStockGroupCallback implements ResultCallback {
  
  final AddStockActivity activity;
  
  AddStockGroupCallback(AddStockActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public void onFailure(int statusCode, String error_msg, Throwable error) {
	  error.printStackTrace();
	  CommonUtil.showToast(activity.context,error_msg);

  }
  
  @Override
  public boolean onResult(int statusCode, String content, String msg) {
	 AddRecommendGroup stockGroup = JsonTools.fromJson(content, AddRecommendGroup.class);
	  int 	size= stockGroup.stocks.size();
	  for (int i=0;i<size;i++) {
		  // Ids are added to selectedIds without clearing it first, so ids from earlier loads stay
		  // in it.
		  activity.selectedIds.add(Integer.valueOf(stockGroup.stocks.get(i).id));
	 }
	  activity.adapter.setItems(stockGroup.stocks);
	return false;
  }
  
}
