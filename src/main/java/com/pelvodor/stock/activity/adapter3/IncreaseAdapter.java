/*
 * Lists gainer entries as rows showing short name, code, closing price and percentage change,
 * inflated from item_increase. getView reuses a row only when it carries a holder tag. It then
 * turns Chng_pct from a ratio into a percentage and passes it, with the price and change views, to
 * StockColors.setChangeTexts.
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

public class IncreaseAdapter extends BaseAdapter{

    private List<IncreaseInfo> increases;
    private Context context;

    public IncreaseAdapter(Context context, List<IncreaseInfo> increases) {
        this.context = context;
        this.increases = increases;
    }

    @Override
    public int getCount() {
        return increases != null ? increases.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // getItem always returns null and getItemId returns 0, so rows can't be looked up through
        // the adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        IncreaseViewHolder holder;
        if(convertView != null && convertView.getTag() != null) {
            holder = (IncreaseViewHolder) convertView.getTag();
        }else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_increase, null);
            holder = new IncreaseViewHolder(this);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.code = (TextView) convertView.findViewById(R.id.tv_code);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.change = (TextView) convertView.findViewById(R.id.tv_change);
            convertView.setTag(holder);
        }
        // getCount is zero for a null list, so a list view won't ask for rows then. The size check
        // also leaves the row unfilled when the list is empty.
        if(increases.size() != 0) {
            IncreaseInfo info = increases.get(i);

            holder.name.setText(info.Sec_sname);
            holder.code.setText(info.Sec_code);

            holder.price.setText(NumberFormatter.getInstance().formatDecimal(info.Tclose));
            // Chng_pct must parse as a double. For example, "0.0123" times 100 is about 1.23.
            // Formatting that with formatDecimal and parsing it back gives the value StockColors
            // receives, rounded as formatDecimal rounds.
            double change = Double.parseDouble(info.Chng_pct);
            double dChange = Double.parseDouble(NumberFormatter.getInstance().formatDecimal(change * 100));
            StockColors.setChangeTexts(context,dChange,holder.price,holder.change);
        }

        return convertView;
    }
}
