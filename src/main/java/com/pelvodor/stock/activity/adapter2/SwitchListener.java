package com.pelvodor.stock.activity.adapter2;

/**
 * Reports a toggled state for stockId at the given list position.
 */
public interface SwitchListener {
    void onSwitch(boolean state, int stockId, int position);
}
