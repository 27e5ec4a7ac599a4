/*
 * Caches a list row's name, code, price and change views plus the owning IncreaseListAdapter.
 */
package com.pelvodor.stock.activity.adapter3;

import android.widget.TextView;

final class IncreaseListViewHolder  {
    final IncreaseListAdapter adapter;
    TextView name;
    TextView code;
    TextView price;
    TextView change;

    IncreaseListViewHolder(IncreaseListAdapter adapter) {
        this.adapter = adapter;
    }
}
