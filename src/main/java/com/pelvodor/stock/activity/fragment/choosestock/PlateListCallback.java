/*
 * Parses a plate-list reply: on status 0 it stores the array in the static cachedRankings, appends
 * each item to plates as a PlateInfo and refreshes plateAdapter; failures do nothing.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.PlateInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import org.json.JSONArray;
import org.json.JSONException;

class PlateListCallback implements ResultCallback {
	final RankingFragment fragment;

	PlateListCallback(RankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, String errorMessage, Throwable exception) {
	}

	@Override
	public boolean onResult(int statusCode, String response, String errorMessage) {
		DebugLog.logVerbose("===========plate", response);
		// hotJson gets the response before the status check, so a non-zero status still sets it.
		fragment.hotJson = response;
		if (statusCode == 0) {
			try {
				RankingFragment.cachedRankings = new JSONArray(response);
				int len = RankingFragment.cachedRankings.length();
				for (int i = 0; i < len; i++) {
					PlateInfo plate = JsonTools
					        .fromJson(
					                String.valueOf(RankingFragment.cachedRankings
					                        .get(i)), PlateInfo.class);
					fragment.plates.add(plate);
				}
			} catch (JSONException e) {
				e.printStackTrace();

			}
			// Runs after a JSON error too, showing the items parsed before it.
			fragment.plateAdapter.notifyDataSetChanged();
		}
		return false;
	}

}
