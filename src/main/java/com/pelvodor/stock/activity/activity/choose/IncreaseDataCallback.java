/*
 * Fills the increase ranking of IncreaseActivity from a JSON array response. Results are appended
 * to activity.increases, so the pull listeners clear that list before each load. Failure and a
 * code 0 result both end the refresh animation.
 */
package com.pelvodor.stock.activity.activity.choose;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.IncreaseInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import org.json.JSONArray;
import org.json.JSONException;

class IncreaseDataCallback implements ResultCallback {
	final IncreaseActivity activity;
	
	IncreaseDataCallback(IncreaseActivity increaseActivity) {
		activity = increaseActivity;
	}

	@Override
	public void onFailure(int code, String msg, Throwable throwable) {
		activity.listView.onRefreshComplete();
	}

	@Override
	public boolean onResult(int code, String data, String msg) {
		DebugLog.logVerbose("===========increase", data);
		if (code == 0) {

			try {
				// The parsed array is also kept on the activity as items, and only code 0 reaches
				// this parse.
				activity.items = new JSONArray(data);				
				int len = activity.items.length();
				for (int i = 0; i < len; i++) {
					// A JSONException ends the loop early, but the adapter is still notified and
					// the refresh completed with whatever entries were added.
					IncreaseInfo increaseInfo = JsonTools.fromJson(
							String.valueOf(activity.items.get(i)),
							IncreaseInfo.class);
					activity.increases.add(increaseInfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			activity.increaseAdapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
		}
		return false;
	}

}
