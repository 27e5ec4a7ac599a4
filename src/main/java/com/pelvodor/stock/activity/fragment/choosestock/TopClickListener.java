/*
 * Adapter callback for a row action in edit mode. It sets topClicked and cancels attention for the
 * id at itemPosition in stockIds, so itemPosition must be a row index within stockIds.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import com.pelvodor.stock.activity.adapter3.StockPinListener;
import com.pelvodor.stock.util.DebugLog;

class TopClickListener implements StockPinListener {
    final ChooseStockFragment fragment;

    TopClickListener(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStockPinned(final int itemPosition) {

        DebugLog.logVerbose("=======tops", itemPosition + " " + fragment.requestSize);
        fragment.topClicked = true;
        fragment.cancelAttention(fragment.stockIds.get(itemPosition));
    }
}
