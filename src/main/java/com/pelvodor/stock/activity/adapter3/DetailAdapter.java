/*
 * Binds trade-detail rows, each showing a time, a price and an amount taken from a DetailInfo. The
 * price color comes from a parallel list of percents at the same position. updateData swaps both
 * lists together and redraws. getView builds or reuses a DetailViewHolder and fills it, using the
 * inherited inflater, context, details and getNumberFormatter.
 */
package com.pelvodor.stock.activity.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.DetailInfoAdapter;
import com.pelvodor.stock.model.DetailInfo;

import java.util.ArrayList;

public class DetailAdapter extends DetailInfoAdapter{

    /**
     * Indexed like details: entry i decides the price color of row i, so it must be at least as
     * long as details.
     */
    private ArrayList<Float> percents;

    public DetailAdapter(ArrayList<DetailInfo> detailInfos, Context context, ArrayList<Float> percents) {
        super(detailInfos, context);
        this.percents = percents;
    }

    /**
     * Both lists are replaced before notifyDataSetChanged, so the redraw never pairs new details
     * with old percents.
     */
    public void updateData(ArrayList<DetailInfo> detailInfos, ArrayList<Float> percents){
        super.setDetails(detailInfos);
        this.details = detailInfos;
        this.percents = percents;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View principalLayout, ViewGroup parentViewGroup) {
        DetailViewHolder detailViewHolder;
        // Only a null view is inflated; any recycled view is taken to carry a DetailViewHolder
        // tag.
        if (principalLayout == null) {
            detailViewHolder = new DetailViewHolder();
            principalLayout = inflater.inflate(R.layout.item_detail, null);
            detailViewHolder.time = (TextView) principalLayout.findViewById(R.id.tv_time);
            detailViewHolder.price = (TextView) principalLayout.findViewById(R.id.tv_detail_price);
            detailViewHolder.amount = (TextView) principalLayout.findViewById(R.id.tv_amount);
            principalLayout.setTag(detailViewHolder);
        }else {
            detailViewHolder = (DetailViewHolder) principalLayout.getTag();
        }
        String time = getNumberFormatter().formatTime(details.get(position).time);
        // Below zero is green, above zero red, and exactly zero gray.
        if (percents.get(position) < 0) {
            detailViewHolder.price.setTextColor(context.getResources().getColor(R.color.color_text_green));
        }else if (percents.get(position) > 0) {
            detailViewHolder.price.setTextColor(context.getResources().getColor(R.color.color_text_red));
        }else {
            detailViewHolder.price.setTextColor(context.getResources().getColor(R.color.color_text_gray));
        }

        detailViewHolder.time.setText(time);
        String price = getNumberFormatter().formatDecimal(details.get(position).price);
        // A price that formats as "0.00" shows "--" instead.
        detailViewHolder.price.setText(price.equals("0.00")? "--": price);

        // The parsed amount is divided by 100, turned into a string by concatenating it with "",
        // and formatted again. A result of "0" shows "--".
        String amount = getNumberFormatter().formatAmount("" + getNumberFormatter().parseAmount(details.get(position).num) / 100);
        detailViewHolder.amount.setText(amount.equals("0")? "--": amount);
        return principalLayout;
    }
}
