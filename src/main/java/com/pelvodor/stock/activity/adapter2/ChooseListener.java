package com.pelvodor.stock.activity.adapter2;

/**
 * Reports the quantity entered at position, along with the adapter's touchFlag.
 */
public interface ChooseListener {
    void onChoose(int position, int quantity, String touchFlag);
}
