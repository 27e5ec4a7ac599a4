/*
 * Opens MyCoreActivity with the wallet's balance field, read at the moment of the click, as the
 * "balance" extra.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

class WalletToCoreClickListener implements View.OnClickListener {
    final WalletActivity activity;
    WalletToCoreClickListener(WalletActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyCoreActivity.class);
        intent.putExtra("balance", activity.balance);
        activity.startActivity(intent);
    }
}
