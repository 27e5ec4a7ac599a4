/*
 * Caches the name, code, rate and remove views of one CombinationListAdapter row, together with
 * the adapter that made it.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.TextView;

class GroupHolder {
    TextView nameView;
    TextView codeView;
    TextView rateView;
    TextView removeView;
    final CombinationListAdapter owner;

    GroupHolder(CombinationListAdapter ownerArg) {
        this.owner = ownerArg;
    }
}
