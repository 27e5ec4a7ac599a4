/*
 * Toggles edit mode for the tab that last reported through onPair, then rebuilds the tab fragments
 * so they receive the new state.
 */
package com.pelvodor.stock.activity.fragment;

import android.view.View;

class ChooseSelectionClickListener implements View.OnClickListener {
    final ChooseFragment owner;

    ChooseSelectionClickListener(ChooseFragment chooseFragment) {
        this.owner = chooseFragment;
    }

    @Override
    public void onClick(View v) {

        // A flag of "false" sets resumeEnabled false, and the next step turns it on with
        // checkedState true. A flag of "true" gives checkedState false. Any other value just flips
        // the previous resumeEnabled.
        if (owner.resumeFlag.equals("false")) {
            owner.resumeEnabled = false;
        } else if (owner.resumeFlag.equals("true")) {
            owner.resumeEnabled = true;
        }

        if (owner.resumeEnabled) {
            owner.checkedState = false;
            owner.resumeEnabled = false;
        } else {
            owner.resumeEnabled = true;
            owner.checkedState = true;
        }
        // Example: flag "false" with tag "chooseTeamFragment" gives teamChecked true and
        // resumeKey1 "isResume_1". initViews then puts is_1 true into the Bundle of a new team
        // fragment, and showTab shows it. An unknown tag changes the state but rebuilds nothing.
        if ("chooseTeamFragment".equals(owner.chooseTag)) {
            owner.teamChecked = owner.checkedState;
            owner.resumeKey1 = "isResume_1";
            owner.initViews();
            owner.showTab(owner.teamFragment);
        } else if ("chooseStockFragment".equals(owner.chooseTag)) {
            owner.stockChecked = owner.checkedState;
            owner.resumeKey2 = "isResume_2";
            owner.initViews();
            owner.showTab(owner.stockFragment);
        }
    }
}
