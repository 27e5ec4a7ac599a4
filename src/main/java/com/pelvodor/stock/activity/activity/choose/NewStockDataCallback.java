/*
 * Appends parsed new-stock entries, mapped to IncreaseInfo, to the activity's newStocks list and
 * redraws it. Because results are appended, paging works by the pull listener requesting later
 * offsets. Failure and code 0 both end the refresh.
 */
package com.pelvodor.stock.activity.activity.choose;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.IncreaseInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import org.json.JSONArray;
import org.json.JSONException;

class NewStockDataCallback implements ResultCallback {

	final NewStockActivity activity;
	
	NewStockDataCallback(NewStockActivity newStockActivity) {
		activity = newStockActivity;
	}

	@Override
	public void onFailure(int code, String msg, Throwable throwable) {
		activity.listView.onRefreshComplete();
	}

	@Override
	public boolean onResult(int code, String data, String msg) {
		DebugLog.logVerbose("===========newStock", data);
		if (code == 0) {
			try {
				// The array stays local here rather than being stored on the activity. A
				// JSONException keeps the entries parsed so far.
				JSONArray array = new JSONArray(data);
				int len = array.length();
				for (int i = 0; i < len; i++) {
					IncreaseInfo itemInfo = JsonTools.fromJson(
							String.valueOf(array.get(i)),
							IncreaseInfo.class);
					activity.newStocks.add(itemInfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			activity.newStockAdapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
		}
		return false;
	}

}
