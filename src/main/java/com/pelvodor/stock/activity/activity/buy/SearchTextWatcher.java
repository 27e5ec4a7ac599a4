/*
 * Sends the whole text of TiaocangAddStockActivity's search box to searchStocks after every edit.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every edit searches stocks with the whole current text.
 */
class SearchTextWatcher implements TextWatcher {

    final TiaocangAddStockActivity activity;

    SearchTextWatcher(TiaocangAddStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // There is no delay or merging of edits, so each keystroke, including a deletion, starts
        // its own search.
        activity.searchStocks(s.toString());
    }
}
