/*
 * A TextWatcher on SearchStockActivity's search box. Each edit resets the paging fields and runs
 * searchStocks with the whole current text.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every edit starts a new search from the first page; the reply replaces the list.
 */
class GalleryClickListener implements TextWatcher {

    final SearchStockActivity activity;

    GalleryClickListener(SearchStockActivity activity) {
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
        // Set before the request, so the reply replaces the list instead of being appended.
        activity.replaceResults = true;
        // Reset to 0 and then passed as the offset, so the search always starts from the first
        // item.
        activity.loadedCount = 0;
        activity.searchStocks(s.toString(), activity.pageLimit, activity.loadedCount);
    }
}
