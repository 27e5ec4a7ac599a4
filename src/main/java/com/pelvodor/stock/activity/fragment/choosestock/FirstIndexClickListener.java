package com.pelvodor.stock.activity.fragment.choosestock;

import android.view.View;

/**
 * Opens the stock screen of header index cell 0.
 */
class FirstIndexClickListener implements View.OnClickListener {
    final ChooseStockFragment fragment;

    FirstIndexClickListener(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openIndexDetail(0);
    }
}
