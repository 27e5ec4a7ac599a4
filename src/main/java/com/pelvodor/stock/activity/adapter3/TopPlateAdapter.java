/*
 * Fills a fixed grid of six cells with sector entries. Each cell shows the sector name and change,
 * plus its leading stock's name, close and change. getView reuses a tagged cell or inflates
 * item_top_plate. For positions within the list, it formats both change ratios with
 * ImageUtils.formatRatioPercent, adds a sign, and colors them through StockColors.setChangeColor.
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
import com.pelvodor.stock.util.ImageUtils;
import com.pelvodor.stock.util.StockColors;

import java.util.List;

public class TopPlateAdapter extends BaseAdapter{
    private Context context;
    private List<PlateInfo> plates;

    public TopPlateAdapter(Context context, List<PlateInfo> plates) {
        this.context = context;
        this.plates = plates;
    }

    @Override
    public int getCount() {
        // The count is fixed at 6 whenever plates is non-null. Cells past the end of the list
        // are left blank by getView.
        return plates != null ? 6 : 0;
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
        TopPlateViewHolder holder;
        if(convertView != null && convertView.getTag() != null) {
            holder = (TopPlateViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_top_plate, null);
            holder = new TopPlateViewHolder(this);

            holder.change = (TextView) convertView.findViewById(R.id.tv_plate_change);
            holder.name = (TextView) convertView.findViewById(R.id.tv_plate);
            holder.topName = (TextView) convertView.findViewById(R.id.tv_top_name);
            holder.topClose = (TextView) convertView.findViewById(R.id.tv_top_close);
            holder.topChange = (TextView) convertView.findViewById(R.id.tv_top_change);
            convertView.setTag(holder);
        }
        // Cells past the end of the list stay blank instead of throwing.
        if(i < plates.size()) {
            PlateInfo plate = plates.get(i);
            holder.name.setText(plate.name);
            holder.topName.setText(plate.top_name);
            // top_tclose is shown as received, without formatting.
            holder.topClose.setText(plate.top_tclose);
            // Both ratios must parse as doubles. The parsed value decides the "+" prefix and the
            // color, while the raw string is what gets formatted.
            double plateChange = Double.parseDouble(plate.chng_pct);
            double topStockChange = Double.parseDouble(plate.top_chng_pct);
            // Only positive values gain "+". For example, "0.015" parses to 0.015, which is above
            // zero, so the text is "+" followed by formatRatioPercent("0.015"); zero gets no
            // prefix.
            if(plateChange > 0)
                holder.change.setText("+" + ImageUtils.formatRatioPercent(plate.chng_pct));
            else
                holder.change.setText(ImageUtils.formatRatioPercent(plate.chng_pct));
            if(topStockChange > 0)
                holder.topChange.setText("+" + ImageUtils.formatRatioPercent(plate.top_chng_pct));
            else
                holder.topChange.setText(ImageUtils.formatRatioPercent(plate.top_chng_pct));
            StockColors.setChangeColor(context, plateChange, holder.change);
            StockColors.setChangeColor(context, topStockChange, holder.topChange);
        }

        return convertView;
    }
}
