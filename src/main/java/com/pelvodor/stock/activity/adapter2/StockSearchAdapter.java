/*
 * Lists stock search results by name and code from the items list inherited from LoadMoreAdapter.
 * Rows are reused through a StockSearchHolder stored as the view tag.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.model.AddRecommendGroup;

import java.util.ArrayList;

public class StockSearchAdapter extends LoadMoreAdapter<AddRecommendGroup.getStocks> {

    private Context context;

    public StockSearchAdapter(Context c, ArrayList<AddRecommendGroup.getStocks> results) {
        context = c;
        // items is the inherited field and results is kept by reference, so changes to it appear
        // after refresh.
        items = results;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        StockSearchHolder holder;
        // A view that is missing or has no tag is inflated. The holder is stored as its tag so
        // later binds reuse it.
        if (convertView == null || convertView.getTag() == null) {
            holder = new StockSearchHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stock_main, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.stock_name);
            holder.codeView = (TextView) convertView.findViewById(R.id.stock_code);
            holder.imageView = (ImageView) convertView.findViewById(R.id.circle);
            holder.valueView = (TextView) convertView.findViewById(R.id.stock_rising);
            convertView.setTag(holder);
        } else {
            holder = (StockSearchHolder) convertView.getTag();
        }

        AddRecommendGroup.getStocks stock = items.get(position);
        // The image is hidden on every bind, whether the row is new or recycled.
        holder.imageView.setVisibility(View.GONE);
        holder.nameView.setText(stock.name);
        holder.codeView.setText(stock.code);

        return convertView;
    }

    /**
     * Rebinds all rows after the caller has changed the results list.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
