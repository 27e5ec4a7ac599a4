/*
 * Supplies a fixed grid of nine card cells whose content depends only on the mode given at
 * construction, not on any data list. getView reuses a cell through the CardGridHolder in its tag
 * or inflates item_card_number and caches its eight views. Mode 1 sets one icon and shows the
 * container and badge. Mode 2 sets another icon plus a fixed label and the count 200000. Any other
 * mode leaves the layout as inflated.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;

public class CardGridAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Fixed for the adapter's life, so every cell, new or recycled, takes the same branch in
	 * getView.
	 */
	private int mode = -1;

	public CardGridAdapter(Context context, int mode) {
		this.context = context;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		// The grid always has nine cells; cells hold no data, so getItem and getItemId return
		// constants.
		return 9;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardGridHolder holder = null;
		if (convertView == null) {
			holder = new CardGridHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_card_number, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_card_icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_card_number);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.tv_pay_detail);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.ll_container);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.tv_return_value);
			holder.labelView = (TextView) convertView
					.findViewById(R.id.tv_value_type);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_percent_number);
			holder.badgeView = (ImageView) convertView
					.findViewById(R.id.iv_percent_flag);

			convertView.setTag(holder);
		} else {
			holder = (CardGridHolder) convertView.getTag();
		}
		if (mode == 1) {
			holder.iconView.setImageResource(R.drawable.yofovior);
			holder.container.setVisibility(View.VISIBLE);
			holder.badgeView.setVisibility(View.VISIBLE);

		} else if (mode == 2) {
			holder.iconView.setImageResource(R.drawable.info_money);
			holder.labelView.setText("参与人数");
			holder.countView.setText("200000");
		}
		return convertView;
	}

}
