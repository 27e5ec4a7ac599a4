/*
 * Handles a quantity change for one stock on the team buy screen. It stores the new quantity and
 * recomputes the total over selected stocks as quantity times limit-up price. If the total exceeds
 * availableBalance it warns with a toast.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.activity.adapter2.ChooseListener;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class TeamQuantityChangeListener implements ChooseListener {

    final CombinationTeamBuyActivity activity;

    TeamQuantityChangeListener(CombinationTeamBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoose(int index, int progress, String base) {
        // index refers to the same position in quantities, stocks and selected.
        activity.quantities.set(index, progress);
        float value = 0f;
        for (int j = 0; j < activity.stocks.size(); j++) {
            if (activity.selected.get(j)) {
                float limitUpPrice = activity.stocks.get(j).stock.limitup;
                // Example: quantities 100 and 200 at limit-up prices 10 and 5, both selected, give
                // 2000. This total is not multiplied by lotCount.
                value += activity.quantities.get(j) * limitUpPrice;
                DebugLog.logVerbose("======value", index + " " + value + " " + activity.quantities.get(j));
            }
        }
        activity.totalView.setText(value + "");
        // Exceeding the balance only shows a toast; the quantity and the total stay as set.
        if (value > activity.availableBalance) {
            CommonUtil.showToast(activity.context, "可用资金不足");
        }
    }
}
