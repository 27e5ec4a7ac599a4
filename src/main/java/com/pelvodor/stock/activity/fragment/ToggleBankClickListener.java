/*
 * Flips BuyFragment between its two modes: it updates the title text and the left icon, then calls
 * showFragment with the new isBank value.
 */
package com.pelvodor.stock.activity.fragment;

import android.view.View;

import com.pelvodor.stock.R;

class ToggleBankClickListener implements View.OnClickListener {
    final BuyFragment owner;

    ToggleBankClickListener(BuyFragment buyFragment) {
        this.owner = buyFragment;
    }

    @Override
    public void onClick(View v) {
        // Example: isBank false becomes true, the title becomes "风云榜", the icon becomes
        // choose_stock and CombinationCategoryFragment replaces the content. The next tap reverses
        // all three.
        if (owner.isBank == false) {
            owner.isBank = true;
            owner.titleView.setText("风云榜");
            owner.toggleIcon.setImageResource(R.drawable.choose_stock);
        } else {
            owner.isBank = false;
            owner.titleView.setText("买啥");
            owner.toggleIcon.setImageResource(R.drawable.bank_icon);
        }
        owner.showFragment(owner.isBank);
    }
}
