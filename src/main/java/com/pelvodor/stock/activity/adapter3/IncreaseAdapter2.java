/*
 * Binds a list of IncreaseInfo records into rows that show name, code, closing price and
 * percentage change. getView inflates common_rounded_item2 only when no reusable row is given,
 * keeps the four text views in an IncreaseViewHolder2 stored as the row's tag, and then fills them
 * from the item at the requested position. Price formatting goes through NumberFormatter, and
 * StockColors styles the change text.
 */
package com.pelvodor.stock.activity.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.IncreaseInfo;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.util.StockColors;

import java.util.List;

public class IncreaseAdapter2 extends BaseAdapter {
	private Context context;
	private List<IncreaseInfo> items;

	public IncreaseAdapter2(Context context, List<IncreaseInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list shows nothing instead of failing.
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IncreaseViewHolder2 holder;
		// A recycled row is reused only when it carries a holder in its tag; otherwise a fresh row
		// is inflated and its holder is attached with setTag.
		if ((convertView != null) && (convertView.getTag() != null))  {
			holder = (IncreaseViewHolder2) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.common_rounded_item2, null);
			holder = new IncreaseViewHolder2(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.increase_name);
			holder.codeView = (TextView) convertView.findViewById(R.id.increase_code);
			holder.priceView =(TextView) convertView.findViewById(R.id.increase_price);
			holder.changeView = (TextView) convertView.findViewById(R.id.increase_change);
			convertView.setTag(holder);
		}
		if(items.size() != 0) {
			IncreaseInfo info = items.get(position);
			holder.nameView.setText(info.Sec_sname);
			holder.codeView.setText(info.Sec_code);
			holder.priceView.setText(NumberFormatter.getInstance().formatDecimal(info.Tclose));
			// Chng_pct is a fraction string: "0.0123" becomes 1.23 after scaling by 100, then
			// passes through formatDecimal and back through parseDouble, so StockColors receives a
			// value carrying formatDecimal's rounding; a non-numeric string throws
			// NumberFormatException here.
			double roundedPct = Double.parseDouble(NumberFormatter.getInstance().formatDecimal(Double.parseDouble(info.Chng_pct) * 100.0d));
			StockColors.setChangeText(this.context, roundedPct, holder.changeView);

		}
		return convertView;
	}
}
