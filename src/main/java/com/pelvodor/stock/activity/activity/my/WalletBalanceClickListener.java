/*
 * Opens MyBalanceActivity on each click, passing the wallet's balance string as the "balance"
 * extra, which is whatever WalletBalanceCallback last stored.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

class WalletBalanceClickListener implements View.OnClickListener{
    final WalletActivity activity;

    WalletBalanceClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MyBalanceActivity.class);
        intent.putExtra("balance",activity.balance);
        activity.startActivity(intent);
    }
}
