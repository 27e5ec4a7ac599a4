/*
 * Takes the hot-organ page requested by loadHotOrgans and stores the raw body under SP_HOT_INFO.
 * It then has the fragment render that page from the cache. A failure only prints the stack trace.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.SharedPrefsUtil;

class HotCallback implements ResultCallback {
	final RecommendFragment fragment;
	
	HotCallback(RecommendFragment recommendfragment) {
        fragment = recommendfragment;
    }

	@Override
	public void onFailure(int i, String s, Throwable throwable) {
		throwable.printStackTrace();
	}

	@Override
	public boolean onResult(int i, String s, String s1) {
		DebugLog.logVerbose("==============hotjson", s);
		// The body must be saved first, because showHotCache reads the preference and is not given
		// the body.
		SharedPrefsUtil.putPref(fragment.context, "SP_HOT_INFO", s);
		fragment.showHotCache();
		return false;
	}

}
