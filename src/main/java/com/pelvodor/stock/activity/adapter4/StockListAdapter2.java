/*
 * Builds the rows of a paged stock list that shows only a name and a code. Each row is inflated
 * from item_stock_main once, and its four child views are cached in a ReplyViewHolder stored as
 * the row's tag. Recycled rows reuse that holder, so findViewById runs only for new rows. The
 * stock at the row's position comes from the inherited items list.
 */
package com.pelvodor.stock.activity.adapter4;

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

/**
 * Paged list of stocks to buy in the simulated trade, showing name and code.
 */
public class StockListAdapter2 extends LoadMoreAdapter<AddRecommendGroup.getStocks> {

    private Context context;

    public StockListAdapter2(Context context, ArrayList<AddRecommendGroup.getStocks> stocks) {
        this.context = context;
        // The caller's list is stored by reference, not copied, so the caller and the adapter
        // share one list.
        items = stocks;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ReplyViewHolder holder;
        // A recycled row without a tag is rebuilt as well, because the cast in the else branch
        // needs a ReplyViewHolder tag to use.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ReplyViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stock_main, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.stock_name);
            holder.codeView = (TextView) convertView.findViewById(R.id.stock_code);
            holder.markView = (ImageView) convertView.findViewById(R.id.circle);
            holder.changeView = (TextView) convertView.findViewById(R.id.stock_rising);
            convertView.setTag(holder);
        } else {
            holder = (ReplyViewHolder) convertView.getTag();
        }
        AddRecommendGroup.getStocks stock = items.get(position);
        // A search result has no quote, so the mark and the change stay hidden.
        holder.markView.setVisibility(View.GONE);
        holder.changeView.setVisibility(View.GONE);
        holder.nameView.setText(stock.name);
        holder.codeView.setText(stock.code);
        return convertView;
    }
}
