/*
 * Runs the trade chosen in SimulationBuyActivity's confirm dialog. The quantity and price are
 * fixed when this listener is built, so later edits on the screen do not change the order.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

class TradeClickListener implements View.OnClickListener {
    final SimulationBuyActivity activity;

    final String action;

    final int quantity;

    final float price;

    TradeClickListener(SimulationBuyActivity activity, String action, int quantity, float price) {
        this.activity = activity;
        this.action = action;
        this.quantity = quantity;
        this.price = price;
    }

    @Override
    public void onClick(View view) {
        // With "buy" as the action, a "current" order is placed at the captured price. With
        // "mark", a "market" order uses limitUpPrice when buying and limitDownPrice when selling.
        if(this.activity.tradeType.equals("buy")) {
            if(this.action.equals("buy")) {
                this.activity.submitBuyOrder("current", this.quantity, this.price);
            } else if(this.action.equals("mark")) {
                this.activity.submitBuyOrder("market", this.quantity, this.activity.limitUpPrice);
            }
        } else if(this.activity.tradeType.equals("sale")) {
            if(this.action.equals("buy")) {
                this.activity.submitSellOrder("current", this.quantity, this.price);
            } else if(this.action.equals("mark")) {
                this.activity.submitSellOrder("market", this.quantity, this.activity.limitDownPrice);
            }
        }

        // The dialog is closed for every combination, including ones that submit no order.
        this.activity.confirmDialog.dismiss();
    }
}
