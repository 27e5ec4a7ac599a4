/*
 * Click listener that does nothing. Registering it makes ChooseFragment's title layout clickable.
 */
package com.pelvodor.stock.activity.fragment;

import android.view.View;

class ChooseNoOpClickListener implements View.OnClickListener {
    final ChooseFragment owner;

    ChooseNoOpClickListener(ChooseFragment chooseFragment) {
        this.owner = chooseFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
