/*
 * Stores the /portfolio/recommend response under SP_ORGAN_INFO and has showOrganCache append it to
 * the combination list. A failed request is ignored.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.SharedPrefsUtil;

class OrganCallback implements ResultCallback {
	
	final RecommendFragment fragment;
	
	OrganCallback(RecommendFragment recommendfragment) {
        fragment = recommendfragment;
    }

	@Override
	public void onFailure(int i, String s, Throwable throwable) {
	}

	@Override
	public boolean onResult(int i, String s, String s1) {
		DebugLog.logVerbose("=========organ", s);
		// showOrganCache appends, so callers must clear the portfolio lists first when they want a
		// fresh page.
		SharedPrefsUtil.putPref(fragment.context, "SP_ORGAN_INFO", s);
		fragment.showOrganCache();
		return false;
	}

}
