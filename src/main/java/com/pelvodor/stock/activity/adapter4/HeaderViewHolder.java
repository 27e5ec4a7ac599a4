/*
 * Caches the title label of a sticky section header for reuse.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.TextView;

class HeaderViewHolder {
	final TransactionAdapter adapter;
	 TextView headerText;

	HeaderViewHolder(TransactionAdapter adapter){
		this.adapter = adapter;
	}
}
