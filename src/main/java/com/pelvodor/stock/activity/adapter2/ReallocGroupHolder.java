/*
 * Holds a ReallocListAdapter group header's title and date views and the container that is hidden
 * for groups with no stocks.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.LinearLayout;
import android.widget.TextView;

class ReallocGroupHolder {
    final ReallocListAdapter adapter;
    public LinearLayout container;
    TextView dateView, titleView;

    ReallocGroupHolder(ReallocListAdapter reallocListAdapter) {
        this.adapter = reallocListAdapter;
    }
}
