/*
 * Lists MyCreateTiaocang entries, one row per item, showing the code, the name and the target
 * weight as a percent. Views are reused through a PositionViewHolder stored in each row's tag.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.MyCreateTiaocang;
import com.pelvodor.stock.util.NumberFormatter;

import java.util.ArrayList;

public class PositionAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MyCreateTiaocang> items;

	public PositionAdapter(Context context, ArrayList<MyCreateTiaocang> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * A null list shows as empty rather than failing.
	 */
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	/**
	 * Rows are not exposed as items: getItem gives null and getItemId gives 0 for every position.
	 */
	public Object getItem(int pos) {
		return null;
	}

	public long getItemId(int pos) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PositionViewHolder holder = null;
		if (convertView == null) {
			holder = new PositionViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_floating, null);
			holder.codeView = (TextView) convertView
					.findViewById(R.id.floating_stock_code);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.floating_stock_name);

			holder.percentView = (TextView) convertView
					.findViewById(R.id.stock_percent);
			convertView.setTag(holder);
		} else {
			holder = (PositionViewHolder) convertView.getTag();
		}
		holder.codeView.setText(items.get(position).code);
		holder.nameView.setText(items.get(position).name);
		// The fraction in to is scaled by 100 before formatting, so 0.25 becomes 25 and then gains
		// a "%" suffix.
		holder.percentView.setText(NumberFormatter.getInstance().formatDecimal(
				Float.valueOf(items.get(position).to * 100f))
				+ "%");
		return convertView;
	}
}
