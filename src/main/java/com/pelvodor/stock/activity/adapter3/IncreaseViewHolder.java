/*
 * Caches an IncreaseAdapter row's name, code, price and change views alongside that adapter.
 */
package com.pelvodor.stock.activity.adapter3;

import android.widget.TextView;

final class IncreaseViewHolder {
    final IncreaseAdapter adapter;
    TextView name;
    TextView code;
    TextView price;
    TextView change;

    IncreaseViewHolder(IncreaseAdapter adapter) {
        this.adapter = adapter;
    }
}
