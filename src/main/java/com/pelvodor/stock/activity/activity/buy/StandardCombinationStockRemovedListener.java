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

        createStandardCombinationThirdActivity.stockMap.remove(key);
        createStandardCombinationThirdActivity.threeStockMap.remove(key);
        createStandardCombinationThirdActivity.secondListMap.remove(key);
        createStandardCombinationThirdActivity.minRatio = 0.0f;

        Set<Map.Entry<String, ThreeStock>> setStock = createStandardCombinationThirdActivity.stockMap.entrySet();
        for (Map.Entry<String, ThreeStock> s : setStock) {
            String keys = s.getKey();
            ThreeStock str = s.getValue();
            float f = Float.parseFloat(str.par);
            createStandardCombinationThirdActivity.minRatio = createStandardCombinationThirdActivity.minRatio + f;
            createStandardCombinationThirdActivity.maxRatio = (1.0f - createStandardCombinationThirdActivity.minRatio) * 100f;
            createStandardCombinationThirdActivity.infoText.setText(NumberFormatter.getInstance().format(createStandardCombinationThirdActivity.maxRatio) + "%");
        }

        if (createStandardCombinationThirdActivity.stockMap.size() == 0) {
            createStandardCombinationThirdActivity.maxRatio = 100f;
            createStandardCombinationThirdActivity.infoText.setText(NumberFormatter.getInstance().format(createStandardCombinationThirdActivity.maxRatio) + "%");

        }

    }
}
