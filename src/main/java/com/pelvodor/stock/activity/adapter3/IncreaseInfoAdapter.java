/*
 * Binds a list of IncreaseInfo records to item_stock rows that show name, code, closing price and
 * percent change. getView reuses the holder of a tagged convertView, or inflates a new row and
 * tags it. It then formats the price and turns the fractional change into a percent before
 * StockColors styles the change view. getItem and getItemId carry no data, so callers must look up
 * records by position in the list they passed in.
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

public class IncreaseInfoAdapter extends BaseAdapter {
    private Context context;
    private List<IncreaseInfo> increaseInfos;

    public IncreaseInfoAdapter(Context context, List<IncreaseInfo> increaseInfos) {
        this.context = context;
        this.increaseInfos = increaseInfos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list requests no rows.
        return this.increaseInfos != null?this.increaseInfos.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the records are not exposed through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IncreaseInfoViewHolder holder;
        // A convertView without a tag is treated as new, so it is replaced rather than cast.
        if(convertView != null && convertView.getTag() != null) {
            holder = (IncreaseInfoViewHolder)convertView.getTag();
        } else {
            // Because the parent is null, the layout parameters of the row's root are not applied
            // against the list.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_stock, null);
            holder = new IncreaseInfoViewHolder(this);
            holder.nameView = (TextView)convertView.findViewById(R.id.increase_name);
            holder.codeView = (TextView)convertView.findViewById(R.id.increase_code);
            holder.priceView = (TextView)convertView.findViewById(R.id.increase_price);
            holder.changeView = (TextView)convertView.findViewById(R.id.increase_change);
            convertView.setTag(holder);
        }

        if(this.increaseInfos.size() != 0) {
            IncreaseInfo info = this.increaseInfos.get(position);
            holder.nameView.setText(info.Sec_sname);
            holder.codeView.setText(info.Sec_code);
            holder.priceView.setText(NumberFormatter.getInstance().format(info.Tclose));
            double changePct = Double.parseDouble(info.Chng_pct);
            // Chng_pct is a fraction: "0.0123" becomes about 1.23, which is passed through
            // NumberFormatter and parsed back to a double. parseDouble throws
            // NumberFormatException if either string is not a plain number.
            double roundedPct = Double.parseDouble(NumberFormatter.getInstance().format(changePct * 100.0D));
            StockColors.setChangeText(this.context, roundedPct, holder.changeView);
        }

        return convertView;
    }
}
