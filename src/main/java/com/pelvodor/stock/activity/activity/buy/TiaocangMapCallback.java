/*
 * Keeps the activity's selectedMap in step with the adapter. Each selection change replaces the
 * stored map reference with the new map and logs its size.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.activity.adapter2.OnSelectionChangedListener;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.util.DebugLog;

import java.util.LinkedHashMap;

class TiaocangMapCallback implements OnSelectionChangedListener {

    final TiaocangAddStockActivity activity;

    TiaocangMapCallback(TiaocangAddStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(
            LinkedHashMap<String, MyCreateSecondList> selectedMap) {
        activity.selectedMap = selectedMap;
        DebugLog.logVerbose("===========map3", "" + selectedMap.size());
    }
}
