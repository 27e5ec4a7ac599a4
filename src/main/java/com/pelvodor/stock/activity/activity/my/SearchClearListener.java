/*
 * Click handler bound to one SimulateBuyActivity; a click calls finish on it and leaves the search
 * text and stock list as they are.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

/**
 * Closes SimulateBuyActivity on click.
 */
class SearchClearListener implements View.OnClickListener {
    final SimulateBuyActivity activity;

    SearchClearListener(SimulateBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
