/*
 * Hooks a text field to FindStockFriendActivity.searchUsers; the other two TextWatcher callbacks
 * do nothing.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every text change searches users with the full current text.
 */
class FindStockFriendTextWatcher implements TextWatcher {
    final FindStockFriendActivity activity;

    FindStockFriendTextWatcher(FindStockFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Deletions start a search too, since this runs for every change, removals included.
        activity.searchUsers(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
