/*
 * Handles the reallocation reply. It stores the parsed reallocs and shows the stocks of the first
 * reallocation in stockAdapter. Failures are ignored.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.PortfolioReallocs;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import java.util.List;

class ReallocsCallback implements ResultCallback {
    final CombinationDataActivity activity;

    ReallocsCallback(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s, Throwable throwable) {

    }

    @Override
    public boolean onResult(int i, String s, String s1) {
        try {
            DebugLog.logVerbose("==========tiaocang", s);
            activity.reallocs = JsonTools.fromJson(s, PortfolioReallocs.class);

            // A null parse, a null list or an empty list leaves the adapter showing its previous
            // stocks.
            if (activity.reallocs != null) {
                List<PortfolioReallocs.Reallocs> reallocList = activity.reallocs.getReallocs();
                if (reallocList != null && reallocList.size() != 0) {
                    // Only the first reallocation's stocks are shown; later entries are ignored.
                    PortfolioReallocs.Reallocs firstRealloc = reallocList.get(0);
                    activity.stockList = firstRealloc.getStocks();
                    // The adapter's list is cleared and then refilled from stockList before
                    // notifying, so the rows are replaced rather than appended.
                    activity.stockAdapter.clearStocks();
                    activity.stockAdapter.getStocks().addAll(activity.stockList);
                    activity.stockAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
