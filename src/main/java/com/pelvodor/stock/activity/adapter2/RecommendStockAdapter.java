/*
 * Lists recommended stocks with a toggle on each row and keeps the user's picks in selectedStocks,
 * keyed by stock id. loadSelected seeds the picks from a saved map. getView marks rows whose id is
 * among those saved ids and records per position whether the row starts selected. It then attaches
 * a StockToggleClick that reads that record and updates the map and the listener.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.model.SerializableMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecommendStockAdapter extends BaseAdapter {
	Context context;
	List<AddRecommendGroup.getStocks> stocks;
	float money;
	OnSelectionChangedListener selectionListener;
	LinkedHashMap<String, MyCreateSecondList> selectedStocks;
	/**
	 * Holds one entry per bound position: true when the row starts unselected, so its first click
	 * adds it.
	 */
	List<Boolean> flags;
	public boolean enabled = true;
	/**
	 * selectedList and selectedIds are filled side by side in loadSelected, so index i of each
	 * refers to the same saved stock.
	 */
	ArrayList<MyCreateSecondList> selectedList;
	ArrayList<String> selectedIds;
	private SerializableMap savedStocks;
	private List<Integer> groupIds;
	private String selectedId;

	public RecommendStockAdapter(Context context, List<Integer> groupIds,
								 SerializableMap savedStocks, List<AddRecommendGroup.getStocks> items) {
		this.context = context;
		this.groupIds = groupIds;
		this.savedStocks = savedStocks;
		this.stocks = items;
		selectedStocks = new LinkedHashMap<String, MyCreateSecondList>();
		flags = new ArrayList<Boolean>();
		selectedList = new ArrayList<MyCreateSecondList>();
		selectedIds = new ArrayList<String>();
	}

	/**
	 * When savedStocks is set, setSelectionListener must be called first, because the listener is
	 * told after every entry is added.
	 */
	public void loadSelected() {
		this.notifyDataSetChanged();
		flags.clear();
		if (savedStocks != null) {
			for (Map.Entry<String, MyCreateSecondList> entry : savedStocks
					.getMap().entrySet()) {

				String key = entry.getKey();
				MyCreateSecondList list = entry.getValue();
				Log.i("========key", key + " ");

				selectedList.add(list);
				selectedIds.add(key);
				selectedStocks.put(key, list);
				selectionListener.onSelectionChanged(selectedStocks);
			}
		}
	}

	public void setSelectionListener(OnSelectionChangedListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	public int getCount() {
		return stocks == null ? 0 : stocks.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecommendViewHolder holder = null;
		if (convertView == null) {
			holder = new RecommendViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_add_stock, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.stock_name);
			holder.codeView = (TextView) convertView
					.findViewById(R.id.stock_code);
			holder.toggleIcon = (ImageView) convertView
					.findViewById(R.id.check_icon);
			holder.tagView = (TextView) convertView
					.findViewById(R.id.added_icon);

			convertView.setTag(holder);
		} else {
			holder = (RecommendViewHolder) convertView.getTag();
		}
		final AddRecommendGroup.getStocks stock = stocks.get(position);
		holder.nameView.setText(stock.name);
		holder.codeView.setText(stock.code);
		holder.tagView.setVisibility(View.INVISIBLE);
		// The tag and icon are reset first so a recycled row does not keep a previous stock's
		// checked look.
		holder.toggleIcon.setImageResource(R.drawable.uncheck_icon);
		for (int i = 0; i < selectedIds.size(); i++) {
			if (selectedIds.get(i).equals(stock.id)) {
				holder.tagView.setVisibility(View.VISIBLE);
				holder.toggleIcon.setImageResource(R.drawable.check_icon);
				selectedId = selectedIds.get(i);
			}
		}

		// A row whose stock matches selectedId starts as selected, so its flag is false and its
		// first click removes it.
		enabled = true;
		if (selectedId != null) {
			if (selectedId.equals(stock.id)) {
				enabled = false;
			}
		}

		// One flag is kept per position and replaced on every bind.
		while (flags.size() <= position) flags.add(true);
		flags.set(position, enabled);

		// A new listener is made on every bind, after the flag is set, so it reads this row's
		// current state.
		holder.toggleIcon.setOnClickListener(new StockToggleClick(this, position,
				holder));
		return convertView;
	}
}
