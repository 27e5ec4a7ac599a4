package com.pelvodor.stock.activity.fragment.choosestock;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.IncreaseInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fills newShareRanks with new shares and stops the swipe-refresh indicator on every outcome,
 * including failure and a non-zero status.
 */
class NewStockCallback implements ResultCallback {
	final RankingFragment fragment;

	NewStockCallback(RankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, String errorMessage, Throwable exception) {
		fragment.refreshLayout.setRefreshing(false);
	}

	@Override
	public boolean onResult(int statusCode, String response, String errorMessage) {
		DebugLog.logVerbose("===========newStock", response);
		if (statusCode == 0) {
			try {
				JSONArray array = new JSONArray(response);
				int len = array.length();
				for (int i = 0; i < len; i++) {
					IncreaseInfo stock = JsonTools.fromJson(
					        String.valueOf(array.get(i)), IncreaseInfo.class);
					// Items are appended, which is why RefreshListener clears newShareRanks first. A
					// JSON error keeps the items parsed so far.
					fragment.newShareRanks.add(stock);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			fragment.newShareAdapter.notifyDataSetChanged();
		}
		fragment.refreshLayout.setRefreshing(false);
		return false;
	}
}
