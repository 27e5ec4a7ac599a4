/*
 * Caches a grid cell's four text views and the owning IncreaseGridAdapter, stored in the cell's
 * tag.
 */
package com.pelvodor.stock.activity.adapter3;

import android.widget.TextView;

final class IncreaseGridViewHolder  {
    final IncreaseGridAdapter adapter;
    TextView name;
    TextView code;
    TextView price;
    TextView change;

    IncreaseGridViewHolder(IncreaseGridAdapter adapter) {
        this.adapter = adapter;
    }
}
