package com.pelvodor.stock.activity.adapter2;

/**
 * Reports a choice at position and subPosition, along with secondlistId.
 */
public interface ChooseListener {
    void onChoose(int position, int subPosition, String secondlistId);
}
