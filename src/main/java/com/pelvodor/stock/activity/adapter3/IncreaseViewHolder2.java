/*
 * Holds the four text views of one increase row, so IncreaseAdapter2 can rebind a recycled row
 * without calling findViewById again.
 */
package com.pelvodor.stock.activity.adapter3;

import android.widget.TextView;

final class IncreaseViewHolder2 {
    final IncreaseAdapter2 owner;
    TextView nameView, codeView;
    TextView priceView, changeView;

    IncreaseViewHolder2(IncreaseAdapter2 owner) {
        this.owner = owner;
    }
}
