/*
 * Applies the holdings reply to the position screen. The position summary is bound when present,
 * and the transaction list goes to positionAdapter together with that position.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.VTransactionStock;
import com.pelvodor.stock.util.JsonTools;

class PositionCallback implements ResultCallback {
    final SimulationTradeCurrentHaveDataActivity activity;
    PositionCallback(SimulationTradeCurrentHaveDataActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        
    }
    
    @Override
    public boolean onResult(int errCode, String json, String msg) {
        try {
            VTransactionStock results = JsonTools.fromJson(json,
                    VTransactionStock.class);
            if (results != null) {
                activity.position = results.getVposition();
                // A null position is still assigned to the activity field, but bindPosition runs
                // only for a non-null one.
                if (activity.position != null) {
                    activity.bindPosition();
                }
                activity.transactionList = results.getVtransactions();
                // A null or empty transaction list leaves positionAdapter with its previous data.
                // Parse errors are printed and then dropped.
                if (activity.transactionList != null
                        && activity.transactionList.size() != 0) {
                    activity.positionAdapter.setPosition(activity.position);
                    activity.positionAdapter
                            .setTransactions(activity.transactionList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
