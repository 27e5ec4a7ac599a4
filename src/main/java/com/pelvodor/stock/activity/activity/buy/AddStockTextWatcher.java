package com.pelvodor.stock.activity.activity.buy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every edit starts a new search with one page from the start; the reply replaces the list.
 */
class AddStockTextWatcher implements TextWatcher {

    final AddStockActivity activity;

    AddStockTextWatcher(AddStockActivity activity) {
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
        activity.defaultPageSize = activity.pageSize;
        activity.searchStocks(s.toString(), activity.defaultPageSize, activity.startOffset);
    }
}
