/*
 * Opens the create-combination activity when BuyFragment's right title area is tapped, using the
 * owning activity's context for the intent.
 */
package com.pelvodor.stock.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.buy.CreateCombinationActivity;

class CreateCombinationClickListener implements View.OnClickListener {
    final BuyFragment owner;

    CreateCombinationClickListener(BuyFragment buyFragment) {
        this.owner = buyFragment;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner.context, CreateCombinationActivity.class));
    }
}
