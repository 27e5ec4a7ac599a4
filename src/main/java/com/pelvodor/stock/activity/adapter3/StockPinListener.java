/*
 * Receives the row position when the pin icon of a stock row is tapped.
 */
package com.pelvodor.stock.activity.adapter3;

public interface StockPinListener {
    void onStockPinned(int position);
}
