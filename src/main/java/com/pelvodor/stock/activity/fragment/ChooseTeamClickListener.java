/*
 * Switches ChooseFragment to its team tab by passing that tab's fragment to showTab.
 */
package com.pelvodor.stock.activity.fragment;

import android.view.View;

class ChooseTeamClickListener implements View.OnClickListener {
    final ChooseFragment owner;

    ChooseTeamClickListener(ChooseFragment chooseFragment) {
        this.owner = chooseFragment;
    }

    @Override
    public void onClick(View v) {
        owner.showTab(owner.teamFragment);
    }
}
