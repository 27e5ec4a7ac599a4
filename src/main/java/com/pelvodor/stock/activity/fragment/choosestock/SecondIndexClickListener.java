/*
 * Passes index 1 to ChooseStockFragment.openIndexDetail, just as its siblings pass 0 and 2.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.view.View;

/**
 * Opens the stock screen of header index cell 1.
 */
class SecondIndexClickListener implements View.OnClickListener {
    final ChooseStockFragment fragment;

    SecondIndexClickListener(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openIndexDetail(1);
    }
}
