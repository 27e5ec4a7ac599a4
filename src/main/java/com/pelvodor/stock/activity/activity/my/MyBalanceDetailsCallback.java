/*
 * Fills MyBalanceActivity's record list from a coin-details reply. The JSON becomes coinDetails,
 * and its coins replace coinInfos before the list is handed to the adapter.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.CoinDetails;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

/**
 * 币的明细 回调
 */
class MyBalanceDetailsCallback implements ResultCallback {
    final MyBalanceActivity activity;

    MyBalanceDetailsCallback(MyBalanceActivity activity) {
        this.activity = activity;
    }

    /**
     * A failure only logs, and the shown list stays as it was.
     */
    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        DebugLog.logInfo("coindetail--failure", s);
        DebugLog.logInfo("coindetail--failure", throwable.toString());
    }

    /**
     * resultCode is not checked, so every result's data is parsed.
     */
    @Override
    public boolean onResult(int resultCode, String data, String err_msg) {
        DebugLog.logInfo("coindetail--success", data);
        activity.coinInfos.clear();

        activity.coinDetails = JsonTools.fromJson(data, CoinDetails.class);
        if (activity.coinDetails != null) {
            activity.coinInfos.addAll(activity.coinDetails.coins);
            // The load-more button is hidden when there are 10 or fewer records. For example, 8
            // records hide it, while 12 leave it as it was.
            if (activity.coinInfos.size() <= 10 || activity.coinInfos == null) {
                activity.loadMoreButton.setVisibility(View.GONE);
            }
            activity.adapter.setCoins(activity.coinInfos);
        }

        return false;
    }
}
