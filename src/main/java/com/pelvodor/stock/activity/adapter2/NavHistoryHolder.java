/*
 * Holds the date and value views of one NavHistoryAdapter row, along with the adapter that created
 * it.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.TextView;

final class NavHistoryHolder {
    NavHistoryHolder(NavHistoryAdapter navHistoryAdapter) {
        owner = navHistoryAdapter;
    }
    public TextView dateView;
    public TextView navView;
    final NavHistoryAdapter owner;
}
