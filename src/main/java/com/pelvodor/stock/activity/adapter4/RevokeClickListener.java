/*
 * Asks the adapter to revoke a pending order unless its state is "trade"; in that case it only
 * shows a toast saying a traded order cannot be revoked.
 */
package com.pelvodor.stock.activity.adapter4;

import android.view.View;

import com.pelvodor.stock.model.VTransaction;
import com.pelvodor.stock.util.CommonUtil;

class RevokeClickListener implements View.OnClickListener {
	final TransactionAdapter adapter;
	final VTransaction.Transaction transaction;

	RevokeClickListener(TransactionAdapter adapter,
			VTransaction.Transaction transaction) {
		this.adapter = adapter;
		this.transaction = transaction;
	}

	@Override
	public void onClick(View v) {
		// The state is read when the button is clicked, not when the row was bound. The numeric id
		// becomes a string because revokeTransaction posts it as a request parameter.
		if (!transaction.getState().equals("trade")) {
			adapter.revokeTransaction(String.valueOf(transaction.getId()));
		} else if (transaction.getState().equals("trade")) {
			CommonUtil.showToast(adapter.context, "已交易不能撤单");
		}

	}

}
