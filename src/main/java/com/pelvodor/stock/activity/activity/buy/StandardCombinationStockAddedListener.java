/*
 * Runs when a stock's holding ratio is saved in the third standard creation step and brings the
 * activity's shared state in line. It adopts the given stock map, rebuilds the ratios list, merges
 * entries into stockMap, recomputes the remaining percentage shown in infoText and records the
 * saved stock in secondListMap. StandardCombinationStockRemovedListener undoes this state per key,
 * and StandardCombinationSubmitClickListener reads it when validating.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.activity.adapter2.StockSaveCallback;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.model.ThreeStock;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.NumberFormatter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Called when a stock ratio is saved
// Updates threeStockMap, stockMap, secondListMap and recalculates remaining ratio
class StandardCombinationStockAddedListener implements StockSaveCallback {
    final CreateStandardCombinationThirdActivity createStandardCombinationThirdActivity;

    StandardCombinationStockAddedListener(CreateStandardCombinationThirdActivity createStandardCombinationThirdActivity) {
        this.createStandardCombinationThirdActivity = createStandardCombinationThirdActivity;
    }

    @Override
    public void saveStocks(LinkedHashMap<String, ThreeStock> map, String stockId, String stockRatio, String stockName, String durationRatio) {
        // The given map itself becomes threeStockMap. A null map sets threeStockMap to null and
        // skips every other update below.
        createStandardCombinationThirdActivity.threeStockMap = map;
        if (createStandardCombinationThirdActivity.threeStockMap != null) {
            Set<Map.Entry<String, ThreeStock>> setStock = createStandardCombinationThirdActivity.threeStockMap.entrySet();
            // ratios is rebuilt from scratch with one entry per stock in the map, in the map's
            // insertion order. The submit check compares its size against secondLists.
            createStandardCombinationThirdActivity.ratios.clear();
            createStandardCombinationThirdActivity.allocatedRatio = 0.0f;
            for (Map.Entry<String, ThreeStock> entry : setStock) {
                String key = entry.getKey();
                ThreeStock stock = entry.getValue();
                Float ratio = Float.valueOf(stock.par);
                createStandardCombinationThirdActivity.ratios.add(ratio);

                DebugLog.logVerbose("=============pt3", key + "   " + stockRatio);
                // Entries are only ever added to stockMap here, so it can still hold stocks that
                // are no longer in the given map.
                createStandardCombinationThirdActivity.stockMap.put(key, stock);

                DebugLog.logVerbose("===========par", stockRatio + "  " + key + "   " + stockRatio + "   " + createStandardCombinationThirdActivity.allocatedRatio);

            }
            // allocatedRatio is a fraction summed over stockMap, not threeStockMap. Pars of "0.3"
            // and "0.25" give 0.55.
            for (Map.Entry<String, ThreeStock> entry : createStandardCombinationThirdActivity.stockMap.entrySet()) {
                String keys = entry.getKey();
                ThreeStock stock = entry.getValue();
                float ratio = Float.parseFloat(stock.par);
                createStandardCombinationThirdActivity.allocatedRatio = createStandardCombinationThirdActivity.allocatedRatio + ratio;
            }

            // The remaining share in percent is (1 - 0.55) * 100 = 45, shown as the formatted
            // number plus "%". It goes negative once the pars add up past 1.
            createStandardCombinationThirdActivity.remainingPercent = (1.0f - createStandardCombinationThirdActivity.allocatedRatio) * 100f;
            createStandardCombinationThirdActivity.infoText.setText(NumberFormatter.getInstance().format(createStandardCombinationThirdActivity.remainingPercent) + "%");

            float ratioValue = Float.parseFloat(stockRatio);

            DebugLog.logVerbose("===========par", durationRatio + "  " + stockName + "   " + stockId + "   " + ratioValue);

            // secondListMap keeps one entry per stockId, so saving the same stock again replaces
            // its name, duration ratio and parsed ratio.
            createStandardCombinationThirdActivity.secondListMap.put(stockId, new MyCreateSecondList(stockName, stockId, durationRatio, ratioValue));
        }
    }
}
