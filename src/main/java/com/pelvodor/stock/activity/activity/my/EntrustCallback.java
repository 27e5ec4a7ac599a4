/*
 * Fills the today-entrust list from the deals in the reply, ignoring errCode. The list stays as it
 * was when the request fails.
 */
package com.pelvodor.stock.activity.activity.my;

import java.util.ArrayList;
import java.util.List;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.VTransaction;
import com.pelvodor.stock.util.JsonTools;

class EntrustCallback implements ResultCallback {
    final SimulationTradeTodayEntrustActivity activity;
    EntrustCallback(SimulationTradeTodayEntrustActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        
    }
    
    @Override
    public boolean onResult(int errCode, String json, String msg) {
        try {
            VTransaction result = JsonTools.fromJson(json, VTransaction.class);
            if (result != null) {
                List<VTransaction.Transaction> entrustList = result.getDeals();
                // The old items are cleared before the new list is set, and a null reply skips
                // both steps. Any exception is swallowed, so one raised at the cast or in setItems
                // leaves the list emptied.
                activity.adapter.getItems().clear();
                activity.adapter.setItems((ArrayList)entrustList);
            }
        } catch (Exception e) {
            
        }
        return false;
    }
}
