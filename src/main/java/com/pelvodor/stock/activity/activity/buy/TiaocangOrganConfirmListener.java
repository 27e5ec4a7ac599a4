/*
 * Validates and submits a rebalance. It rejects a total ratio above 1 or an empty item list, then
 * writes each stock whose ratio changed from the stored one as a small JSON string. When nothing
 * changed it closes the screen; otherwise it builds the stocks JSON and submits the reallocation.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

import com.pelvodor.stock.model.ThreeStock;
import com.pelvodor.stock.util.CommonUtil;

import java.util.Map;
import java.util.Set;

class TiaocangOrganConfirmListener implements View.OnClickListener {

    final TiaocangOrganActivity activity;

    TiaocangOrganConfirmListener(TiaocangOrganActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.totalPar > 1) {
            CommonUtil.showToast(activity.context, "比率不能超过100%");
        } else if (activity.items.size() < 1) {
            CommonUtil.showToast(activity.context, "请添加股票");
        } else {
            activity.selectedJson.clear();

            Set<Map.Entry<String, ThreeStock>> parEntries = activity.parStocks.entrySet();

            Set<Map.Entry<String, ThreeStock>> storedEntries = activity.stockById.entrySet();
            // Collect the stocks whose ratio differs from the stored one
            for (Map.Entry<String, ThreeStock> entry : parEntries) {

                String key = entry.getKey();
                float value = Float.parseFloat(entry.getValue().par);

                for (Map.Entry<String, ThreeStock> storedEntry : storedEntries) {

                    String id = storedEntry.getKey();

                    // An entry is written when a parStocks key equals a stockById key and their
                    // par values differ. For example, a stored par of 0.3 edited to 0.25 gives
                    // {"ratio":0.25,"stock":<stock id>}.
                    if (value != Float.parseFloat(storedEntry.getValue().par) && id.equals(key)) {
                        activity.selectedJson.add("{\"ratio\":" + value + "," + "\"stock\":" + entry.getValue().id + "}");
                    }
                }
            }

            // A negative remaining ratio blocks the submission even though the JSON entries were
            // already collected.
            if (activity.remaining < 0) {
                CommonUtil.showToast(activity.context, "比率小于等于1");
            } else if (activity.selectedJson.size() == 0) {
                activity.finish();
            } else {
                activity.buildStocksJson();
                activity.submitRealloc();
            }
        }
    }
}
