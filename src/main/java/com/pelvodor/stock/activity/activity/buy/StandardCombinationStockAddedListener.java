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
        createStandardCombinationThirdActivity.threeStockMap = map;
        if (createStandardCombinationThirdActivity.threeStockMap != null) {
            Set<Map.Entry<String, ThreeStock>> setStock = createStandardCombinationThirdActivity.threeStockMap.entrySet();
            createStandardCombinationThirdActivity.ratios.clear();
            createStandardCombinationThirdActivity.minRatio = 0.0f;
            for (Map.Entry<String, ThreeStock> s : setStock) {
                String key = s.getKey();
                ThreeStock str = s.getValue();
                Float f = Float.valueOf(str.par);
                createStandardCombinationThirdActivity.ratios.add(f);

                DebugLog.logVerbose("=============pt3", key + "   " + stockRatio);
                createStandardCombinationThirdActivity.stockMap.put(key, str);

                DebugLog.logVerbose("===========par", stockRatio + "  " + key + "   " + stockRatio + "   " + createStandardCombinationThirdActivity.minRatio);

            }
            for (Map.Entry<String, ThreeStock> s : createStandardCombinationThirdActivity.stockMap.entrySet()) {
                String keys = s.getKey();
                ThreeStock str = s.getValue();
                float f = Float.parseFloat(str.par);
                createStandardCombinationThirdActivity.minRatio = createStandardCombinationThirdActivity.minRatio + f;
            }

            createStandardCombinationThirdActivity.maxRatio = (1.0f - createStandardCombinationThirdActivity.minRatio) * 100f;
            createStandardCombinationThirdActivity.infoText.setText(NumberFormatter.getInstance().format(createStandardCombinationThirdActivity.maxRatio) + "%");

            float s = Float.parseFloat(stockRatio);

            DebugLog.logVerbose("===========par", durationRatio + "  " + stockName + "   " + stockId + "   " + s);

            createStandardCombinationThirdActivity.secondListMap.put(stockId, new MyCreateSecondList(stockName, stockId, durationRatio, s));
        }
    }
}
