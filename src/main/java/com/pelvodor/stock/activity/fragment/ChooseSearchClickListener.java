/*
 * Opens the search activity from ChooseFragment's search icon, passing the current searchType (0
 * for the team tab, 1 otherwise) as an extra.
 */
package com.pelvodor.stock.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.choose.ChooseActivity;

class ChooseSearchClickListener implements View.OnClickListener {
    final ChooseFragment owner;

    ChooseSearchClickListener(ChooseFragment chooseFragment) {
        this.owner = chooseFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, ChooseActivity.class);
        intent.putExtra("searchType", owner.searchType);
        owner.startActivity(intent);
    }
}
