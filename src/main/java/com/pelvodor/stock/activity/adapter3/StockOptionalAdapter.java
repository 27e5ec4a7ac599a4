/*
 * Shows chosen stocks in a LoadMoreAdapter list with name, code, rounded closing price and a
 * coloured percent change, or with edit and pin controls when built in edit mode. Each bind
 * attaches listeners that capture the row position. The pin icon reports that position to the
 * static pinListener. The action layout calls pinStock, whose StockTopCallback shows a toast for
 * the outcome and on success notifies the static pinResultListener. Both listeners must be set
 * before use and are shared by every instance.
 */
package com.pelvodor.stock.activity.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.StockOptton;
import com.pelvodor.stock.util.NumberFormatter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class StockOptionalAdapter extends LoadMoreAdapter<StockOptton.getStocks> {
    Context context;
    /**
     * Set only in the constructor, so a mode change needs a new adapter.
     */
    private boolean editMode = false;
    /**
     * Static, so the latest setPinListener call on any instance applies to all of them.
     */
    static StockPinListener pinListener;
    static StockPinResultListener pinResultListener;

    public StockOptionalAdapter(Context context, ArrayList<StockOptton.getStocks> items, boolean editMode) {
        this.context = context;
        // Fills the items list inherited from LoadMoreAdapter.
        this.items = items;
        this.editMode = editMode;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        StockViewHolder holder;
        if(convertView != null && convertView.getTag() != null) {
            holder = (StockViewHolder)convertView.getTag();
        } else {
            holder = new StockViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_optional_stock, null);
            holder.codeView = (TextView)convertView.findViewById(R.id.code_view);
            holder.nameView = (TextView)convertView.findViewById(R.id.name_view);
            holder.priceView = (TextView)convertView.findViewById(R.id.price_view);
            holder.changeView = (TextView)convertView.findViewById(R.id.change_view);
            holder.editIcon = (ImageView)convertView.findViewById(R.id.edit_icon);
            holder.pinIcon = (ImageView)convertView.findViewById(R.id.top_icon);
            holder.actionLayout = (LinearLayout)convertView.findViewById(R.id.action_layout);
            convertView.setTag(holder);
        }

        // Each branch sets all five toggled views, so a recycled row from the other mode is reset.
        if(this.editMode) {
            holder.priceView.setVisibility(View.GONE);
            holder.changeView.setVisibility(View.GONE);
            holder.editIcon.setVisibility(View.VISIBLE);
            holder.actionLayout.setVisibility(View.VISIBLE);
            holder.pinIcon.setVisibility(View.VISIBLE);
        } else {
            holder.editIcon.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);
            holder.pinIcon.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.VISIBLE);
            holder.changeView.setVisibility(View.VISIBLE);
        }

        StockOptton.getStocks stock = this.items.get(position);
        holder.nameView.setText(stock.name);
        holder.codeView.setText(stock.code);
        double close = Double.parseDouble(stock.tclose);
        double roundedClose = Double.parseDouble(NumberFormatter.getInstance().format(close));
        // tclose and chng_pct arrive as strings, and chng_pct is a fraction: "-0.015" gives -1.5
        // and the text "-1.5%" if the formatter leaves it unchanged.
        double changePct = Double.parseDouble(stock.chng_pct);
        double roundedPct = Double.parseDouble(NumberFormatter.getInstance().format(100.0D * changePct));
        // The sign and colour come from the raw changePct, not the rounded value. A tiny gain that
        // the formatter rounds to zero therefore still shows "+" and the gain background.
        if(changePct > 0.0D) {
            holder.changeView.setBackgroundResource(R.drawable.text_back_time);
            holder.changeView.setTextColor(Color.WHITE);
            holder.changeView.setText("+" + roundedPct + "%");
        } else if(changePct < 0.0D) {
            holder.changeView.setBackgroundResource(R.drawable.text_back_time_red);
            holder.changeView.setTextColor(Color.WHITE);
            holder.changeView.setText(roundedPct + "%");
        } else if(changePct == 0.0D) {
            holder.changeView.setBackgroundResource(R.drawable.text_back_stock_green);
            holder.changeView.setTextColor(Color.WHITE);
            holder.changeView.setText(roundedPct + "%");
        }

        // The price shows in the double's string form, so the formatter's trailing zeros are lost:
        // a formatted "12.50" shows as 12.5.
        holder.priceView.setText("" + roundedClose);
        // pinIcon, found as top_icon, reports the position to pinListener. actionLayout sends
        // the pin request itself.
        holder.pinIcon.setOnClickListener(new StockTopClickListener(this, position));
        holder.actionLayout.setOnClickListener(new StockRemoveClickListener(this, position));
        return convertView;
    }

    /**
     * Posts stock_id to /choose/stock/top, and StockTopCallback handles the reply.
     */
    public void pinStock(int stockId) {
        RequestParams params = new RequestParams();
        params.put("stock_id", stockId);
        (new ApiClient(this.context)).post("/choose/stock/top", params, new StockTopCallback(this));
    }

    /**
     * Both setters write static fields shared by every StockOptionalAdapter.
     */
    public void setPinListener(StockPinListener listener) {
        pinListener = listener;
    }

    public void setPinResultListener(StockPinResultListener listener) {
        pinResultListener = listener;
    }
}
