/*
 * Opens the all-search screen when BuyFragment's search text is tapped, using the owning
 * activity's context to build the intent and start it.
 */
package com.pelvodor.stock.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.buy.AllSearchActivity;

class AllSearchClickListener implements View.OnClickListener {
    final BuyFragment owner;

    AllSearchClickListener(BuyFragment buyFragment) {
        this.owner = buyFragment;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner.context, AllSearchActivity.class));
    }
}
