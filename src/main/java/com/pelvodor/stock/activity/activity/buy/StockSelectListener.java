/*
 * Receiver for a chosen stock's name, code and market code.
 */
package com.pelvodor.stock.activity.activity.buy;

public interface StockSelectListener {

    void onStockSelected(String name,String code,String marketCode);

}
