package com.pelvodor.stock.activity.groupmessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelvodor.stock.R;

/**
 * Stock price reminder rows with no backing data: every row shows the layout's own text.
 */
public class StockRemindAdapter extends BaseAdapter {

	private Context context;

	public StockRemindAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return 3;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_stock_remind, parent, false);
		}
		return convertView;
	}

}
