/*
 * Dismisses the owning SimulationBuyActivity's confirmDialog on any click, reading the dialog from
 * the activity at click time.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final SimulationBuyActivity activity;

    CloseDialogListener(SimulationBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmDialog.dismiss();
    }
}
