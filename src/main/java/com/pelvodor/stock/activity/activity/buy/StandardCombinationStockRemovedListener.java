/*
 * Runs when a stock is removed in the third standard creation step. It drops the stock by key from
 * stockMap, threeStockMap and secondListMap, then re-sums what is left and refreshes the remaining
 * percentage in infoText.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.activity.adapter2.GroupRemoveCallback;
import com.pelvodor.stock.model.ThreeStock;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.NumberFormatter;

import java.util.Map;
import java.util.Set;

// Called when a stock is removed from the group
// Removes the stock from all parallel maps and recomputes remaining ratio percentage
class StandardCombinationStockRemovedListener implements GroupRemoveCallback {
    final CreateStandardCombinationThirdActivity createStandardCombinationThirdActivity;

    StandardCombinationStockRemovedListener(CreateStandardCombinationThirdActivity createStandardCombinationThirdActivity) {
        this.createStandardCombinationThirdActivity = createStandardCombinationThirdActivity;
    }

    @Override
    public void removeGroup(String key, String value) {
        DebugLog.logVerbose("=============pt2", key);

        // All three maps use the same stock key, so one key removes the stock everywhere. Removing
        // a key that is absent leaves a map unchanged.
        createStandardCombinationThirdActivity.stockMap.remove(key);
        createStandardCombinationThirdActivity.threeStockMap.remove(key);
        createStandardCombinationThirdActivity.secondListMap.remove(key);
        createStandardCombinationThirdActivity.allocatedRatio = 0.0f;

        // The total is rebuilt from zero over what remains in stockMap. infoText is rewritten
        // after each entry, so the last write shows the full total: with 0.4 and 0.2 left, it
        // shows 40%.
        Set<Map.Entry<String, ThreeStock>> setStock = createStandardCombinationThirdActivity.stockMap.entrySet();
        for (Map.Entry<String, ThreeStock> entry : setStock) {
            String keys = entry.getKey();
            ThreeStock stock = entry.getValue();
            float ratio = Float.parseFloat(stock.par);
            createStandardCombinationThirdActivity.allocatedRatio = createStandardCombinationThirdActivity.allocatedRatio + ratio;
            createStandardCombinationThirdActivity.remainingPercent = (1.0f - createStandardCombinationThirdActivity.allocatedRatio) * 100f;
            createStandardCombinationThirdActivity.infoText.setText(NumberFormatter.getInstance().format(createStandardCombinationThirdActivity.remainingPercent) + "%");
        }

        // An empty map skips the loop above, so 100% is set here explicitly rather than leaving
        // the old percentage on screen.
        if (createStandardCombinationThirdActivity.stockMap.size() == 0) {
            createStandardCombinationThirdActivity.remainingPercent = 100f;
            createStandardCombinationThirdActivity.infoText.setText(NumberFormatter.getInstance().format(createStandardCombinationThirdActivity.remainingPercent) + "%");

        }

    }
}
