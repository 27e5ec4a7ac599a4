/*
 * Switches ChooseFragment to its stock tab by passing that tab's fragment to showTab.
 */
package com.pelvodor.stock.activity.fragment;

import android.view.View;

class ChooseStockClickListener implements View.OnClickListener {
    final ChooseFragment owner;

    ChooseStockClickListener(ChooseFragment chooseFragment) {
        this.owner = chooseFragment;
    }

    @Override
    public void onClick(View v) {
        owner.showTab(owner.stockFragment);
    }
}
