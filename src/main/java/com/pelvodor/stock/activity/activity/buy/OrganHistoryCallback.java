/*
 * Handles the return-history reply for a portfolio. It stores the parsed history, copies its
 * returns into returnsList in reverse order, titles the chart with the creation date and calls
 * updateDrawData. Failures are ignored.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.OrganHistoryInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import java.util.Collections;

class OrganHistoryCallback implements ResultCallback {
    final CombinationDataActivity activity;

    OrganHistoryCallback(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s, Throwable throwable) {

    }

    @Override
    public boolean onResult(int i, String s, String s1) {
        DebugLog.logVerbose("==========history", s);
        OrganHistoryInfo history = JsonTools.fromJson(s, OrganHistoryInfo.class);
        // A null parse returns early, so returnsList, organHistory and the chart keep their
        // earlier data.
        if (history == null) {
            return false;
        }
        activity.returnsList.clear();

        activity.organHistory = history;
        activity.returnsList.addAll(activity.organHistory.returns);

        // The list is reversed in place, so the chart receives the opposite order from the
        // response; for example [a, b, c] becomes [c, b, a].
        Collections.reverse(activity.returnsList);

        activity.pieTitleText.setText("收益率走势创建于"
                + CommonUtil.formatTimestamp("yyyy-MM-dd", activity.organHistory.portfolio.created));
        // This is called last, after returnsList and organHistory are both updated.
        activity.updateDrawData();

        return false;
    }
}
