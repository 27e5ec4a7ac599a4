package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.SharedPrefsUtil;

/**
 * Caches the response under SP_INCOME_INFO and renders it. On failure the only action is
 * refreshLayout.refreshComplete(), the same call showIncomeCache makes after rendering.
 */
class IncomeCallback implements ResultCallback {
	final RecommendFragment fragment;

	IncomeCallback(RecommendFragment recommendfragment) {
        fragment = recommendfragment;
    }

	@Override
	public void onFailure(int i, String s, Throwable throwable) {
		fragment.refreshLayout.refreshComplete();
	}

	@Override
	public boolean onResult(int i, String s, String s1) {
		DebugLog.logVerbose("=========Income", s);
		SharedPrefsUtil.putPref(fragment.context, "SP_INCOME_INFO", s);
		fragment.showIncomeCache();
		return false;
	}

}
