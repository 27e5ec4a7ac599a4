/*
 * Caches the two text views of one GroupAdapter row, so recycled rows skip findViewById.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.TextView;

class GroupItemHolder {
    TextView nameView;
    TextView titleView;
    final GroupAdapter owner;

    GroupItemHolder(GroupAdapter ownerArg) {
        this.owner = ownerArg;
    }
}
