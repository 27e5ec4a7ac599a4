/*
 * Holds the views of a trade row (child type 1) in ReallocListAdapter: icons, name, code, price,
 * from and to percents, arrow and state label.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class ReallocTradeHolder {

    public ImageView iconView;
    public TextView nameView, codeView, priceView, fromView, toView, stateView;
    public ImageView arrowIcon;
    final ReallocListAdapter adapter;


    ReallocTradeHolder(ReallocListAdapter reallocListAdapter) {
        adapter = reallocListAdapter;
    }
}
