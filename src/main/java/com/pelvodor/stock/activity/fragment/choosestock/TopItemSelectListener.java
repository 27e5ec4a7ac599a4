/*
 * When an index is picked, marks pendingOwn and removes the portfolio whose id sits at that index
 * in portfolioIds.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import com.pelvodor.stock.activity.adapter3.OnIndexSelectedListener;
import com.pelvodor.stock.util.DebugLog;

class TopItemSelectListener implements OnIndexSelectedListener {
	final PortfolioListFragment fragment;

	TopItemSelectListener(PortfolioListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onIndexSelected(int index) {
		DebugLog.logVerbose("=======tops", index + " " + fragment.limit);
		fragment.pendingOwn = true;
		// index must be a valid position in portfolioIds.
		String portfolioId = fragment.portfolioIds.get(index);
		fragment.removePortfolio(portfolioId);
	}
}
