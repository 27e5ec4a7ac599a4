/*
 * Receives search results for AllSearchActivity. A response is parsed into the activity's info
 * field, and when that parse gives an object the activity redraws its lists. A failed request
 * shrinks the page size that belongs to the current search type.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.model.AllSearchInfo;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class AllSearchCallback implements ResultCallback {
  
  final AllSearchActivity activity;
  
  AllSearchCallback(AllSearchActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public void onFailure(int statusCode, String error_msg, Throwable error) {
	 // The matching type's page size drops by 10, so pageSizeStock 30 becomes 20. Type "et", and
	 // any type not listed here, change nothing.
	 if (!"et".equals(activity.searchType)) {
		 if ("team".equals(activity.searchType)) {
			 activity.pageSizePortfolio -= 10;
		 } else if ("stock".equals(activity.searchType)) {
			 activity.pageSizeStock -= 10;
		 } else if ("toptic".equals(activity.searchType)) {
			 activity.pageSizeTopic -= 10;
		 } else if ("people".equals(activity.searchType)) {
			 activity.pageSizeUser -= 10;
		 }
	 }
	}
  
  @Override
  public boolean onResult(int statusCode, String content, String msg) {
      DebugLog.logVerbose("==========allserach",content);
      // refreshLists runs only when the content parses to a non-null result. A null parse still
      // overwrites info.
      if(content!=null) {
          activity.info = JsonTools.fromJson(content, AllSearchInfo.class);
          if(activity.info!=null)
          {
              activity.refreshLists();
          }
      }
	return false;
	}
  
}
