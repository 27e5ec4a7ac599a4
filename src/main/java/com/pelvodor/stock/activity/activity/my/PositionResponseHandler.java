package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.VTransaction;
import com.pelvodor.stock.model.eum.Type;
import com.pelvodor.stock.util.JsonTools;

/**
 * Builds the position list from a transaction reply, tagging each entry with the section it
 * belongs to.
 */
class PositionResponseHandler implements ResultCallback {
    final SimulatedTradeActivity activity;

    PositionResponseHandler(SimulatedTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int code, String data, String err) {
        try {
            VTransaction transaction = JsonTools.fromJson(data, VTransaction.class);
            if(transaction != null) {
                // getAll, getDelegates and getHangings fill transactions, pendingTransactions and
                // holdingTransactions in that order.
                this.activity.transactions = transaction.getAll();
                this.activity.pendingTransactions = transaction.getDelegates();
                this.activity.holdingTransactions = transaction.getHangings();
                // Only the adapter's items are cleared. positionTransactions is appended to below
                // and is not cleared here.
                this.activity.positionAdapter.getTransactions().clear();
                // A size stays 0 for a null or empty list. For example, 3 hangings, 0 delegates
                // and 5 others give an all count of 5, a delegate count of 0 and a hanging count
                // of 3.
                int allSize = 0;
                int delegateSize = 0;
                int hangingSize = 0;
                // tag each entry with the section it is shown in
                if(this.activity.holdingTransactions != null && this.activity.holdingTransactions.size() != 0) {
                    hangingSize = this.activity.holdingTransactions.size();

                    for(int i = 0; i < hangingSize; ++i) {
                        this.activity.holdingTransactions.get(i).setTransactionType("hangings");
                    }

                    // Entries are appended in this order: hangings, then delegates, then all.
                    this.activity.positionTransactions.addAll(this.activity.holdingTransactions);
                }

                if(this.activity.pendingTransactions != null && this.activity.pendingTransactions.size() != 0) {
                    delegateSize = this.activity.pendingTransactions.size();

                    for(int i = 0; i < delegateSize; ++i) {
                        this.activity.pendingTransactions.get(i).setTransactionType("delegates");
                    }

                    this.activity.positionTransactions.addAll(this.activity.pendingTransactions);
                }

                if(this.activity.transactions != null && this.activity.transactions.size() != 0) {
                    allSize = this.activity.transactions.size();

                    for(int i = 0; i < allSize; ++i) {
                        // Dividend rows in the all list are tagged all_dividen instead of all.
                        if(Type.DIVIDEN.name.equals(this.activity.transactions.get(i).getType())) {
                            this.activity.transactions.get(i).setTransactionType("all_dividen");
                        } else {
                            this.activity.transactions.get(i).setTransactionType("all");
                        }
                    }

                    this.activity.positionTransactions.addAll(this.activity.transactions);
                }

                // The adapter is updated only when at least one entry was gathered.
                if(this.activity.positionTransactions.size() != 0) {
                    this.activity.positionAdapter.setHistoryCount(allSize);
                    this.activity.positionAdapter.setDelegateCount(delegateSize);
                    this.activity.positionAdapter.setHoldingCount(hangingSize);
                    this.activity.positionAdapter.setTransactions(this.activity.positionTransactions);
                }
            }

            // onFailure also calls this. An exception earlier in the try skips it.
            this.activity.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }

        return false;
    }

    @Override
    public void onFailure(int code, String data, Throwable error) {
        this.activity.refreshLayout.refreshComplete();
    }
}
