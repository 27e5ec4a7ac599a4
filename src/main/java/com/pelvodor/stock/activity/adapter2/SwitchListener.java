package com.pelvodor.stock.activity.adapter2;

/**
 * Reports the new checked state of the row at position, along with that row's quantity.
 */
public interface SwitchListener {
    void onSwitch(boolean checked, int position, int quantity);
}
