/*
 * Lists gainer entries as item_increase rows with short name, code, closing price and percentage
 * change. A recycled row is reused only when it carries a holder tag. Chng_pct is turned from a
 * ratio into a percentage, and StockColors.setChangeTexts gets both the price and change views.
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

public class IncreaseListAdapter extends BaseAdapter{

    private List<IncreaseInfo> increases;
    private Context context;

    public IncreaseListAdapter(Context context, List<IncreaseInfo> increases) {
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
        IncreaseListViewHolder holder;
        if(convertView != null && convertView.getTag() != null) {
            holder = (IncreaseListViewHolder) convertView.getTag();
        }else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_increase, null);
            holder = new IncreaseListViewHolder(this);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.code = (TextView) convertView.findViewById(R.id.tv_code);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.change = (TextView) convertView.findViewById(R.id.tv_change);
            convertView.setTag(holder);
        }
        if(increases.size() != 0) {
            IncreaseInfo info = increases.get(i);
            holder.name.setText(info.Sec_sname);
            holder.code.setText(info.Sec_code);
            // Tclose is shown as received, without formatDecimal, unlike the other two gainer
            // adapters.
            holder.price.setText(info.Tclose);
            // Chng_pct must parse as a double. "0.0123" times 100 is about 1.23 before the
            // formatDecimal round trip rounds it.
            double change = Double.parseDouble(info.Chng_pct);
            double dChange = Double.parseDouble(NumberFormatter.getInstance().formatDecimal(change * 100));

            StockColors.setChangeTexts(context, dChange, holder.price, holder.change);
        }
        return convertView;
    }
}
