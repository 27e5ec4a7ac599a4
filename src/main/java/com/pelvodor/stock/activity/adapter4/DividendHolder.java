/*
 * Caches the eight views of a dividend row built in TransactionAdapter2.getView for view type 0,
 * stored as the row tag.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

class DividendHolder{
    final TransactionAdapter2 adapter;

    DividendHolder(TransactionAdapter2 adapter){

        this.adapter = adapter;
    }

	TextView describeView;
	TextView moneyView;
	TextView quantityView;
	TextView taxView;
	TextView timeView;
	ImageView iconView;
	TextView nameView;
	TextView numView;
}
