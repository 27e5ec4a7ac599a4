/*
 * Handles removing a stock from the rebalance list. It takes the par of the parStocks entry whose
 * key matches, returns that par to remaining and shows the result as a whole percent. It then
 * drops the stock from parStocks, stockByCode, secondListMap and ratioById, and records it in
 * stockById.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.activity.adapter2.PairCallback;
import com.pelvodor.stock.model.ThreeStock;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.NumberFormatter;

import java.util.Map;

class TiaocangOrganStockChangeListener implements PairCallback {

    final TiaocangOrganActivity activity;

    TiaocangOrganStockChangeListener(TiaocangOrganActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPair(String key, String id) {
        DebugLog.logVerbose("=============pt2", key);
        // totalPar is reset here and reused to hold the removed stock's par. Map keys are unique,
        // so at most one entry adds to it.
        activity.totalPar = (float) 0;
        for (Map.Entry<String, ThreeStock> item : activity.parStocks.entrySet()) {

            String entryKey = item.getKey();
            ThreeStock stock = item.getValue();

            float par = Float.parseFloat(stock.par);

            DebugLog.logVerbose("=============maxaa", entryKey + " " + stock + " " + id);

            if (key.equals(entryKey)) {

                activity.totalPar = activity.totalPar + par;
            }

            DebugLog.logVerbose("=============max", "" + activity.totalPar);
        }

        // Give the removed stock's ratio back to the remaining ratio
        activity.remaining = activity.remaining + activity.totalPar;

        // With remaining 0.25 and a removed par of 0.3, remaining becomes 0.55 and the label shows
        // 55%, since the int cast drops any fraction.
        float remainingPercent = Float.parseFloat(NumberFormatter.getInstance().format(activity.remaining * 100));

        activity.percentText.setText((int) remainingPercent + "%");

        // parStocks is checked before the key is removed. When it and originalList are both empty,
        // remaining resets to 1 and the label shows remaining times 100 with no int cast.
        if (activity.parStocks.size() == 0 && activity.originalList.size() == 0) {
            activity.remaining = 1;
            activity.percentText.setText(activity.remaining * 100 + "%");
        }

        activity.parStocks.remove(key);
        activity.stockByCode.remove(key);
        activity.secondListMap.remove(id);

        activity.ratioById.remove(id);

        for (Map.Entry<String, ThreeStock> item : activity.stockById.entrySet()) {

            String entryKey = item.getKey();
            ThreeStock stock = item.getValue();

            DebugLog.logVerbose("=============maxend", entryKey + " " + stock + " " + id);

            if (key.equals(entryKey)) {
                activity.cachedKey = entryKey;

            }
        }
        // The removed stock is stored in stockById under its id, with the key as its par text.
        activity.stockById.put(id, new ThreeStock(key, id));
    }
}
