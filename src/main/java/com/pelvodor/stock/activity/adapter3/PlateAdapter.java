/*
 * Shows sector cells from item_plate_gv, each with the sector name, its percentage change and its
 * leading stock's name. getView keeps the holder it is binding in a field. It turns chng_pct from
 * a ratio into a signed percentage string and lets StockColors color it.
 */
package com.pelvodor.stock.activity.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.PlateInfo;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.util.StockColors;

import java.util.List;

public class PlateAdapter extends BaseAdapter{

    private Context context;
    private List<PlateInfo> plates;
    /**
     * Reassigned on every getView call before use, so it always holds the holder of the view being
     * bound.
     */
    private PlateViewHolder holder;

    public PlateAdapter(Context context, List<PlateInfo> plates){
        this.context = context;
        this.plates = plates;
    }

    @Override
    public int getCount() {
        return plates != null ? plates.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId both return the position itself.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a null view is inflated; a recycled one must carry a PlateViewHolder tag.
        if(view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_plate_gv, null);
            this.holder = new PlateViewHolder(this);
            this.holder.name = (TextView) view.findViewById(R.id.tv_plate_name);
            this.holder.percent = (TextView) view.findViewById(R.id.tv_plate_percent);
            this.holder.topName = (TextView) view.findViewById(R.id.tv_top_stock_name);
            view.setTag(this.holder);
        }else {
            holder = (PlateViewHolder) view.getTag();
        }
        PlateInfo plate = plates.get(i);
        if(plates != null && plates.size()!=0) {
            holder.name.setText(plate.name);
            // chng_pct must parse as a double; "0.0125" times 100 is about 1.25. Only a positive
            // value gains "+", and the text uses Java's double-to-string, so a formatDecimal
            // result of "2.00" shows as "+2.0%".
            double percent = Double.parseDouble(plate.chng_pct)*100;
            double dPercent = Double.parseDouble(NumberFormatter.getInstance().formatDecimal(percent));
            if(dPercent > 0)
                holder.percent.setText("+" + dPercent + "%");
            else
                holder.percent.setText(dPercent + "%");
            holder.topName.setText(plate.top_name);
            StockColors.setChangeColor(context,dPercent,holder.percent);

        }

        return view;
    }
}
