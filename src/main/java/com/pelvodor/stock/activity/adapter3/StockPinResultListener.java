/*
 * StockTopCallback calls it only with true, after result code 0.
 */
package com.pelvodor.stock.activity.adapter3;

public interface StockPinResultListener {
    void onStockPinResult(boolean success);
}
