/*
 * Handles the reply to a cancel-follow request: a failure toasts the error text, while status 0
 * toasts, sets sortAll and reloads the portfolios.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class CancelFollowCallback implements ResultCallback {
	final PortfolioListFragment fragment;

	CancelFollowCallback(PortfolioListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, String errorMessage,
			Throwable exception) {
		CommonUtil.showToast(fragment.context, errorMessage);
	}

	@Override
	public boolean onResult(int statusCode, String response, String errorMessage) {
		if (statusCode == 0) {
			CommonUtil.showToast(fragment.context, "取消关注-");
			fragment.sortAll = true;
			// Asks for limit + offset rows starting at 0, e.g. 20 + 40 = 60, so every row shown so
			// far is fetched again.
			fragment.loadPortfolios(fragment.limit + fragment.offset, 0);
		}
		return false;
	}

}
