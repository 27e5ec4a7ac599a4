package com.pelvodor.stock.activity.adapter2;

import com.pelvodor.stock.model.ThreeStock;

import java.util.LinkedHashMap;

/**
 * PercentConfirmClick passes, in order: the map, the title, the old ratio, the new ratio, the name
 * and the id.
 */
public interface OnStocksSelectedListener {
    void onStocksSelected(LinkedHashMap<String, ThreeStock> map, String percent, String ratioPercent, String ratioValue, String pos, String id);
}
