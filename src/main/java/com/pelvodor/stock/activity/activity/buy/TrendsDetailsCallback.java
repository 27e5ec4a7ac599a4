/*
 * Loads trend details for TrendsDetailsActivity. It parses the response JSON into the activity's
 * details field, then calls bindDetails to show it. Failures do nothing.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.model.TrendsDetailsInfo;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class TrendsDetailsCallback implements ResultCallback {
  
  final TrendsDetailsActivity activity;
  
  TrendsDetailsCallback(TrendsDetailsActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public void onFailure(int statusCode, String error_msg, Throwable error) {
	  
  }
  
  @Override
  public boolean onResult(int statusCode, String content, String msg) {
      DebugLog.logVerbose("=========trends_details",content);
      activity.details = JsonTools.fromJson(content, TrendsDetailsInfo.class);
      // This runs even when the parse gave null, in which case details is null when binding
      // starts.
      activity.bindDetails();
  
	  return false;
	}
  
}
