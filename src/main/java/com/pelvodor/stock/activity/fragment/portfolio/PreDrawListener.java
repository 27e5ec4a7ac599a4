package com.pelvodor.stock.activity.fragment.portfolio;

import android.view.ViewTreeObserver;

/**
 * Runs before every draw and always returns true, so drawing continues.
 */
class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final RecommendFragment fragment;

    PreDrawListener(RecommendFragment recommendfragment) {
        fragment = recommendfragment;
    }
	
	@Override
	public boolean onPreDraw() {
		// stableFrames counts consecutive frames where isCycleDone() is true. Only the first such
		// frame checks the clock and reloads the indexes during trading hours, and a false frame
		// resets the count.
		if (fragment.marqueeView.isCycleDone()) {
			if (fragment.stableFrames == 0) {
				fragment.updateTradingStatus(fragment.indexJson);
				if (fragment.inTradingHours) {
				    RecommendFragment.indexInfos.clear();
					fragment.loadIndexes();
				}
			}
			fragment.stableFrames += 1;
		} else {
			fragment.stableFrames = 0;
		}
		return true;
	}
}
