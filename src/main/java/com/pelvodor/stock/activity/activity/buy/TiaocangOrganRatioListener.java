/*
 * Takes the selection back from the add-stock screen and replaces secondListMap with it. It adds
 * each entry's money into totalPar and records each entry as a ThreeStock in parStocks, keyed by
 * title. It then sets remaining to 1 minus that sum.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.model.ThreeStock;
import com.pelvodor.stock.util.DebugLog;

import java.util.LinkedHashMap;
import java.util.Map;

class TiaocangOrganRatioListener implements RatioChangeListener {

    final TiaocangOrganActivity activity;

    TiaocangOrganRatioListener(TiaocangOrganActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatioChanged(LinkedHashMap map, float ratio) {

        // The old map is emptied before the incoming map takes its place.
        activity.secondListMap.clear();
        activity.secondListMap = map;
        activity.totalPar = (float) 0;
        activity.remaining = ratio;

        if (activity.secondListMap != null) {
            for (Map.Entry<String, MyCreateSecondList> item : activity.secondListMap.entrySet()) {

                String key = item.getKey();
                MyCreateSecondList selectedStock = item.getValue();

                float money = item.getValue().money;

                activity.totalPar = activity.totalPar + money;

                String moneyText = String.valueOf(item.getValue().money);

                activity.parStocks.put(selectedStock.title, new ThreeStock(moneyText, selectedStock.id));
            }

            // Entries of 0.3 and 0.45 give totalPar 0.75 and remaining 0.25, while a null map
            // leaves remaining at the passed ratio.
            activity.remaining = 1 - activity.totalPar;
            DebugLog.logVerbose("======aaaawww", activity.totalPar + " " + activity.remaining);
        }
    }
}
