/*
 * Holds the eight views of one card cell, found once in CardGridAdapter.getView and stored as the
 * cell's tag so a reused cell skips the lookups.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CardGridHolder{
    final CardGridAdapter adapter;

    CardGridHolder(CardGridAdapter adapter){

        this.adapter = adapter;
    }


	public TextView valueView; 
	public TextView labelView;
	public ImageView iconView;
	public TextView titleView;
	public TextView detailView;
	public TextView countView;
	public ImageView badgeView;
	public LinearLayout container;
}
