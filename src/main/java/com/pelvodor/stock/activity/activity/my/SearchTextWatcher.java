package com.pelvodor.stock.activity.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every edit starts a new search from the first page. SearchResponseHandler appends to the list,
 * so the list is emptied first; an empty text brings back the recommended stocks.
 */
class SearchTextWatcher implements TextWatcher {
    final SimulateBuyActivity activity;

    SearchTextWatcher(SimulateBuyActivity activity) {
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
        activity.pageOffset = 0;
        activity.stockAdapter.getItems().clear();
        activity.stockAdapter.notifyDataSetChanged();
        if (s.toString().trim().length() == 0) {
            activity.loadRecommendedStocks();
        } else {
            activity.searchStocks(s.toString(), activity.pageLimit, activity.pageOffset);
        }
    }
}
