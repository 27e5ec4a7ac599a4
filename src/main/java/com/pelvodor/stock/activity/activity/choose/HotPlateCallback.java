/*
 * Parses a hot plate response into the activity's plate list and redraws its list view. onFailure
 * and a code 0 result both end the pull-to-refresh animation.
 */
package com.pelvodor.stock.activity.activity.choose;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.PlateInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import org.json.JSONArray;
import org.json.JSONException;

class HotPlateCallback implements ResultCallback {
	final HotActivity activity;
	
	HotPlateCallback(HotActivity hotActivity) {
		activity = hotActivity;
	}

	@Override
	public void onFailure(int code, String msg, Throwable throwable) {
		activity.listView.onRefreshComplete();
	}

	@Override
	public boolean onResult(int code, String data, String msg) {
		DebugLog.logVerbose("===========plate", data);
		// The raw response is stored on the activity before the result code is checked, so it is
		// kept even for non-zero codes.
		activity.json = data;
		if (code == 0) {
			try {
				activity.plateArray = new JSONArray(data);				
				int len = activity.plateArray.length();
				for (int i = 0; i < len; i++) {
					// Each array element is turned back into a JSON string, mapped to PlateInfo
					// and appended. A JSONException stops the loop but keeps the entries already
					// added.
					PlateInfo plateInfo = JsonTools.fromJson(
							String.valueOf(activity.plateArray.get(i)),
							PlateInfo.class);
					activity.plates.add(plateInfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			activity.plateAdapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
		}
		return false;
	}

}
