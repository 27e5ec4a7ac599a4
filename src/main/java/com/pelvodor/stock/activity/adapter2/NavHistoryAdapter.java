/*
 * Shows a paged list of history entries, each as a formatted time and a net value rounded to four
 * decimals. Rows are filled from the items list inherited from LoadMoreAdapter.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.model.OrganHistoryInfo;
import com.pelvodor.stock.util.CommonUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class NavHistoryAdapter extends LoadMoreAdapter<OrganHistoryInfo.getReturns> {
    private Context context;

    public NavHistoryAdapter(Context context, ArrayList<OrganHistoryInfo.getReturns> navInfos) {
        this.context = context;
        // items is the inherited field, and the caller's list is kept by reference.
        this.items = navInfos;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        NavHistoryHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new NavHistoryHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history_nav, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.navView = (TextView) convertView.findViewById(R.id.nav);
        } else holder = (NavHistoryHolder) convertView.getTag();

        // created is formatted with the pattern yyyy-MM-dd HH:mm.
        holder.dateView.setText(CommonUtil.formatTimestamp("yyyy-MM-dd HH:mm", items.get(position).created));
        // The value is rounded through text: nav 1.23456 formats as "1.2346", and US symbols keep
        // the dot so parseDouble reads it back. The double is then printed, so trailing zeros
        // drop; 1.2000 shows as 1.2.
        double nav = Double.parseDouble(new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US)).format(items.get(position).nav));
        holder.navView.setText("" + nav);
        return convertView;
    }
}
