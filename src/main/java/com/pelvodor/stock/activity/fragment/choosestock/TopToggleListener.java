/*
 * A toggle to checked clears portfolios, sets sortAll and reloads from offset 0; unchecking just
 * leaves isLoading false.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import com.pelvodor.stock.activity.adapter3.OnToggleListener;
import com.pelvodor.stock.util.DebugLog;

class TopToggleListener implements OnToggleListener {
	final PortfolioListFragment fragment;

	TopToggleListener(PortfolioListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onToggled(boolean isCheck) {
		DebugLog.logVerbose("=======top", isCheck + " " + fragment.limit);
		fragment.isLoading = isCheck;
		if (fragment.isLoading) {
			// isLoading serves only as the branch test and is reset at once, so it always ends
			// false.
			fragment.isLoading = false;
			fragment.sortAll = true;
			fragment.portfolios.clear();
			fragment.offset = 0;
			fragment.loadPortfolios(fragment.limit, fragment.offset);
		}
	}
}
