/*
 * Receives the selected stock map and the title, rate, name and id of the group just changed;
 * PercentChoiceListener calls it after each choice.
 */
package com.pelvodor.stock.activity.adapter2;

import com.pelvodor.stock.model.ThreeStock;

import java.util.LinkedHashMap;

public interface StockSaveCallback {
    void saveStocks(LinkedHashMap<String, ThreeStock> stockMap, String group_title, String average_rate, String portfolio_title, String id);
}
