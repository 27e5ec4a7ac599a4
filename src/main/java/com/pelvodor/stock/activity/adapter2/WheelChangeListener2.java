/*
 * Wheel listener that copies the wheel's current item text into the ChoiceAdapter's percentText on
 * each change; PercentConfirmClick later reads that value and resets it to "0%".
 */
package com.pelvodor.stock.activity.adapter2;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class WheelChangeListener2 implements OnWheelChangedListener {
	final ChoiceAdapter adapter;

    WheelChangeListener2(ChoiceAdapter choiceadapter)
    {
        adapter = choiceadapter;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue)
    {
        adapter.percentText = adapter.wheelAdapter.getItem(wheel.getCurrentItem());
    }
}
