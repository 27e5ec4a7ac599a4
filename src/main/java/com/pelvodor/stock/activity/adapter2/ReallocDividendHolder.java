/*
 * Holds the views of a dividend row in ReallocListAdapter: name, code, icon and description, set
 * when the row is inflated.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class ReallocDividendHolder {

    final ReallocListAdapter adapter;

    TextView codeView;
    TextView describeView;
    ImageView iconView;
    TextView titleView;

    ReallocDividendHolder(ReallocListAdapter reallocListAdapter) {
        adapter = reallocListAdapter;
    }
}
