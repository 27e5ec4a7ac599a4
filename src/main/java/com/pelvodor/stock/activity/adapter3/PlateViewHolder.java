/*
 * Caches one sector cell's name, percent and leading-stock views for its owning adapter.
 */
package com.pelvodor.stock.activity.adapter3;

import android.widget.TextView;

class PlateViewHolder {
    final PlateAdapter adapter;
    TextView name;
    TextView percent;
    TextView topName;

    PlateViewHolder(PlateAdapter adapter) {
        this.adapter = adapter;
    }
}
