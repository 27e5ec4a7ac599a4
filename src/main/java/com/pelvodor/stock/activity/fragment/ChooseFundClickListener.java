/*
 * Switches ChooseFragment to its fund tab by passing that tab's fragment to showTab.
 */
package com.pelvodor.stock.activity.fragment;

import android.view.View;

class ChooseFundClickListener implements View.OnClickListener {
    final ChooseFragment owner;

    ChooseFundClickListener(ChooseFragment chooseFragment) {
        this.owner = chooseFragment;
    }

    @Override
    public void onClick(View v) {
        owner.showTab(owner.fundFragment);
    }
}
