package com.pelvodor.stock.activity.fragment.choosestock;

import android.view.View;

/**
 * Opens the stock screen of header index cell 2.
 */
class ThirdIndexClickListener implements View.OnClickListener {
    final ChooseStockFragment fragment;

    ThirdIndexClickListener(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openIndexDetail(2);
    }
}
