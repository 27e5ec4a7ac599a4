/*
 * Copies the wheel's current item text into CombinationListAdapter.selectedPercent on each change.
 * PercentChoiceListener later applies that value to a row.
 */
package com.pelvodor.stock.activity.adapter2;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class WheelChangeListener implements OnWheelChangedListener {
    final CombinationListAdapter owner;

    WheelChangeListener(CombinationListAdapter ownerArg) {
        this.owner = ownerArg;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads getCurrentItem rather than newValue, going through the owner's wheelAdapter.
        owner.selectedPercent = owner.wheelAdapter.getItem(wheel.getCurrentItem());
    }
}
