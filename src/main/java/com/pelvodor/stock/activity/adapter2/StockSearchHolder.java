/*
 * Caches the name, code, image and value views of one StockSearchAdapter row, with the adapter
 * that made it.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class StockSearchHolder {
    TextView nameView;
    TextView codeView;
    ImageView imageView;
    TextView valueView;
    final StockSearchAdapter owner;

    StockSearchHolder(StockSearchAdapter ownerArg) {
        this.owner = ownerArg;
    }
}
