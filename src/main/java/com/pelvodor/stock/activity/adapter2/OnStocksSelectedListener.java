package com.pelvodor.stock.activity.adapter2;

import com.pelvodor.stock.model.ThreeStock;

import java.util.LinkedHashMap;

/**
 * PercentConfirmClick passes, in order: the map, the stock's code (its title), the old ratio, the
 * new ratio, the stock's name and its id.
 */
public interface OnStocksSelectedListener {
    void onStocksSelected(LinkedHashMap<String, ThreeStock> map, String stockCode, String previousRatio, String newRatio, String stockName, String stockId);
}
