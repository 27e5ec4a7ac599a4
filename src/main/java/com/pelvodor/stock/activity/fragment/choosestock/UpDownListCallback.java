/*
 * Handles a ranking reply: hotJson takes the raw text, and on status 0 each array element is
 * parsed as an IncreaseInfo and appended to the list given at construction, then an adapter
 * redraws. Failures do nothing.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.IncreaseInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parses one ranking page into the given list. Type 1 refreshes shareAdapter and any other value
 * refreshes fallAdapter, so list and type must match.
 */
class UpDownListCallback implements ResultCallback {
	final RankingFragment fragment;
	final List list;
	final int type;

	UpDownListCallback(RankingFragment fragment, List list, int type) {
		this.fragment = fragment;
		this.list = list;
		this.type = type;
	}

	@Override
	public void onFailure(int statusCode, String errorMessage, Throwable exception) {
	}

	@Override
	public boolean onResult(int statusCode, String response, String errorMessage) {
		DebugLog.logVerbose("===========updown", response);
		// Set before the status check, so even a non-zero reply overwrites hotJson, which
		// PlateListCallback also writes.
		fragment.hotJson = response;
		if (statusCode == 0) {
			try {
				JSONArray array = new JSONArray(response);
				int len = array.length();
				for (int i = 0; i < len; i++) {
					IncreaseInfo stock = JsonTools.fromJson(
					        String.valueOf(array.get(i)), IncreaseInfo.class);
					list.add(stock);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Reached after a JSON error too, so items parsed before the error still show.
			if (type == 1)
				fragment.shareAdapter.notifyDataSetChanged();
			else
				fragment.fallAdapter.notifyDataSetChanged();
		}
		return false;
	}

}
