/*
 * Handles a stock's selection switch on the team buy screen. It records the new state in selected
 * and recomputes the displayed total over selected stocks as quantity times limit-up price.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.activity.adapter2.SwitchListener;

class TeamStockCheckListener implements SwitchListener {
    final CombinationTeamBuyActivity activity;

    TeamStockCheckListener(CombinationTeamBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitch(boolean isOn, int index, int base) {
        // The flag at index is set to match isOn; base is not used.
        if (isOn) {
            activity.selected.set(index, true);
        } else {
            activity.selected.set(index, false);
        }
        // The total uses the same formula as TeamQuantityChangeListener, with no balance check.
        // Example: deselecting one of two stocks worth 1000 each drops the total from 2000 to
        // 1000.
        float value = 0f;
        for (int j = 0; j < activity.stocks.size(); j++) {
            if (activity.selected.get(j)) {
                float limitUpPrice = activity.stocks.get(j).stock.limitup;
                value += activity.quantities.get(j) * limitUpPrice;
            }
        }
        activity.totalView.setText(value + "");
    }
}
