/*
 * Forwards each change in AllSearchActivity's search box to searchRemote, together with the
 * activity's page size and offset fields.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every edit searches all four sections again from the first page.
 */
class AllSearchTextWatcher implements TextWatcher {

    final AllSearchActivity activity;

    AllSearchTextWatcher(AllSearchActivity activity) {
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
        // searchType is set to "et" before the call, so searchRemote already sees the new value.
        activity.searchType = "et";
        activity.searchRemote(s.toString(), activity.numPerPage, activity.offset);
    }
}
