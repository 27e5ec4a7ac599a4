/*
 * Lists gainer entries as grid cells from item_increase_gv, each with short name, code, closing
 * price and percentage change. A recycled cell is reused only when it carries a holder tag.
 * Chng_pct is turned from a ratio into a percentage, and only the change view is handed to
 * StockColors.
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

public class IncreaseGridAdapter extends BaseAdapter{

    private List<IncreaseInfo> increases;
    private Context context;

    public IncreaseGridAdapter(Context context, List<IncreaseInfo> increases) {
        this.context = context;
        this.increases = increases;
    }

    @Override
    public int getCount() {
        return increases != null ? increases.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // getItem always returns null and getItemId returns 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        IncreaseGridViewHolder holder;
        if(convertView != null && convertView.getTag() != null) {
            holder = (IncreaseGridViewHolder) convertView.getTag();
        }else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_increase_gv, null);
            holder = new IncreaseGridViewHolder(this);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name2);
            holder.code = (TextView) convertView.findViewById(R.id.tv_code2);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price2);
            holder.change = (TextView) convertView.findViewById(R.id.tv_change2);
            convertView.setTag(holder);
        }
        if(increases.size() != 0) {
            IncreaseInfo info = increases.get(i);
            holder.name.setText(info.Sec_sname);
            holder.code.setText(info.Sec_code);
            holder.price.setText(NumberFormatter.getInstance().formatDecimal(info.Tclose));
            // Chng_pct must parse as a double. "0.0123" times 100 is about 1.23, rounded by the
            // formatDecimal round trip before it reaches StockColors.
            double change = Double.parseDouble(info.Chng_pct);
            double dChange = Double.parseDouble(NumberFormatter.getInstance().formatDecimal(change * 100));
            // Only the change view goes to StockColors here, so the price text gets no change
            // color from this call.
            StockColors.setChangeText(context, dChange, holder.change);
        }
        return convertView;
    }
}
