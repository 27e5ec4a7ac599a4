/*
 * Handles the portfolio detail reply. It stores portfolioInfo, fills the header and rates, and
 * builds tiaocangList from the holdings. It then feeds the pie chart and its marker one slice per
 * holding plus a cash slice. Whatever the outcome, it then requests the reallocations and the
 * comments, so the later loads always follow a portfolio load.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.MyCreateTiaocang;
import com.pelvodor.stock.model.PieceDataHolder;
import com.pelvodor.stock.model.PortfoliosInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import java.util.ArrayList;
import java.util.List;

class PortfolioInfoCallback implements ResultCallback {
    final CombinationDataActivity activity;

    PortfolioInfoCallback(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        CommonUtil.showToast(activity.context, s);
        Log.d("WHY", throwable.toString());
        Log.d("WHY", "" + i);
    }

    @Override
    public boolean onResult(int flag, String data, String msg) {
        // Any exception while filling the screen is caught and printed, and the request chain
        // after the try block still runs.
        try {
            if (flag == 0) {
                DebugLog.logVerbose("=====team_msg", data);
                // This is cleared before parsing, so a null parse leaves tiaocangList empty rather
                // than stale.
                activity.tiaocangList.clear();
                activity.portfolioInfo = JsonTools.fromJson(data, PortfoliosInfo.class);// 团队详情实体类

                if (activity.portfolioInfo != null) {
                    // State is applied before the info fields and the rates are bound; all three
                    // read the portfolioInfo that was just set.
                    activity.applyPortfolioState();
                    activity.fillPortfolioInfo();

                    activity.bindRates();

                    for (int i = 0; i < activity.portfolioInfo.stocks.size(); i++) {
                        activity.tiaocangList.add(new MyCreateTiaocang(
                                activity.portfolioInfo.stocks.get(i).stock.name,
                                activity.portfolioInfo.stocks.get(i).stock.code,
                                activity.portfolioInfo.stocks.get(i).ratio,
                                activity.portfolioInfo.stocks.get(i).stock.id));
                    }
                    activity.pieLegendLayout.setVisibility(View.VISIBLE);
                    List<PieceDataHolder> holders = new ArrayList<>();
                    // total is the sum of the stock ratios, which are treated as fractions of 1.
                    float total = 0;
                    for (int i = 0; i < activity.portfolioInfo.stocks.size(); i++) {
                        total += activity.portfolioInfo.stocks.get(i).ratio;
                    }
                    // Example: ratios 0.3 and 0.5 give total 0.8 and a cash slice of 0.2. A total
                    // of 0.995 gives 0.005, and no cash slice is added.
                    float cashRatio = 1 - total;
                    if (cashRatio > 0.01f) {
                        holders.add(new PieceDataHolder(cashRatio, Color.parseColor("#7CC900"), "本金"));
                    }

                    if (activity.portfolioInfo.stocks != null
                            && activity.portfolioInfo.stocks.size() != 0) {
                        for (int i = 0; i < activity.portfolioInfo.stocks.size(); i++) {
                            // Slices of 0.01 or less are left out. The colour is still chosen by
                            // the stock's index, so colors needs at least as many entries as there
                            // are stocks.
                            if (activity.portfolioInfo.stocks.get(i).ratio > 0.01f) {
                                holders
                                        .add(new PieceDataHolder(
                                                activity.portfolioInfo.stocks.get(i).ratio,
                                                activity.colors.get(i),
                                                activity.portfolioInfo.stocks.get(i).stock.name));
                            }
                        }
                    }
                    // The pie view and its marker get the same holders list, so the slices and the
                    // marker entries line up.
                    activity.pieView.setPieceDataHolders(holders);
                    activity.pieMarker.setData(holders);
                }
            } else {
                CommonUtil.showToast(activity.context, msg);
                Log.d("WHY", data);
                Log.d("WHY", "" + flag);
                Log.d("WHY", msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after success, after a non-zero flag and after a caught exception.
        // Reallocations load with 20 and 0; comments load with defaultLimit from currentOffset.
        activity.comments.clear();
        activity.loadReallocs(20, 0);
        activity.loadComments(activity.portfolioId, activity.defaultLimit, activity.currentOffset, "portfolio");
        return false;
    }
}
