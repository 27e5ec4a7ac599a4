/*
 * Shows portfolio groups in a LoadMoreAdapter list. Each row switches between a display mode with
 * total and daily rates and an edit mode with pin and top controls. Each bind attaches fresh click
 * listeners that capture the row's position: the icon reports the position to the static
 * pinListener, and the action layout calls pinPortfolio, which posts the portfolio id to the
 * server. pinListener and pinResultListener are static, so they must be set before any click and
 * are shared by every instance.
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
import com.pelvodor.stock.model.OptionalGroup;
import com.pelvodor.stock.util.NumberFormatter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class OptionalGroupAdapter extends LoadMoreAdapter<OptionalGroup.getPortfolios> {
    Context context;
    /**
     * Set only in the constructor and private, so switching modes needs a new adapter.
     */
    private boolean editMode = false;
    /**
     * Static, so the last call to setPinListener on any instance applies to all of them.
     */
    static OnIndexSelectedListener pinListener;
    static OnToggleListener pinResultListener;

    public OptionalGroupAdapter(Context context, boolean editMode, ArrayList<OptionalGroup.getPortfolios> items) {
        this.context = context;
        this.editMode = editMode;
        // Assigns the items field inherited from LoadMoreAdapter, which getItemView indexes by
        // position.
        this.items = items;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        PortfolioViewHolder2 holder;
        if(convertView != null && convertView.getTag() != null) {
            holder = (PortfolioViewHolder2)convertView.getTag();
        } else {
            holder = new PortfolioViewHolder2(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_optional_group, null);
            holder.totalRateView = (TextView)convertView.findViewById(R.id.price_view);
            holder.changeView = (TextView)convertView.findViewById(R.id.change_view);
            holder.arrowView = (ImageView)convertView.findViewById(R.id.edit_icon);
            holder.iconView = (ImageView)convertView.findViewById(R.id.icon_view);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.subtitle_view);
            holder.titleView = (TextView)convertView.findViewById(R.id.title_view);
            holder.container = (LinearLayout)convertView.findViewById(R.id.action_layout);
            convertView.setTag(holder);
        }

        // Both branches set every toggled view, so a recycled row from the other mode is fully
        // reset.
        if(this.editMode) {
            holder.totalRateView.setVisibility(View.GONE);
            holder.changeView.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
            holder.container.setVisibility(View.GONE);
            holder.totalRateView.setVisibility(View.VISIBLE);
            holder.changeView.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind because a recycled row may now show a different
        // position.
        holder.iconView.setOnClickListener(new OptionalGroupPinClickListener(this, position));
        holder.container.setOnClickListener(new OptionalGroupTopClickListener(this, position));
        holder.subtitleView.setText(this.items.get(position).code);
        holder.titleView.setText(this.items.get(position).name);
        // totalrate and dayrate are fractions multiplied by 100.0F in float arithmetic: 0.0523F
        // gives about 5.23. The result is formatted and parsed back, so formatter output that is
        // not a plain number throws NumberFormatException.
        double totalRate = Double.parseDouble(NumberFormatter.getInstance().format(this.items.get(position).totalrate * 100.0F));
        float dayRate = Float.parseFloat(NumberFormatter.getInstance().format(this.items.get(position).dayrate * 100.0F));
        // Only positive values get a "+". Zero prints as "0.0%", the double's string form.
        if(totalRate > 0.0D) {
            holder.totalRateView.setText("+" + totalRate + "%");
        } else {
            holder.totalRateView.setText(totalRate + "%");
        }

        // Colour follows the sign of the rounded dayRate: text_back_time for a gain,
        // text_back_time_red for a loss and text_back_stock_green for exactly zero, each with
        // white text.
        if(dayRate > 0.0F) {
            holder.changeView.setBackgroundResource(R.drawable.text_back_time);
            holder.changeView.setTextColor(Color.WHITE);
            holder.changeView.setText("+" + dayRate + "%");
        } else if(dayRate < 0.0F) {
            holder.changeView.setBackgroundResource(R.drawable.text_back_time_red);
            holder.changeView.setTextColor(Color.WHITE);
            holder.changeView.setText(dayRate + "%");
        } else if(dayRate == 0.0D) {
            holder.changeView.setBackgroundResource(R.drawable.text_back_stock_green);
            holder.changeView.setTextColor(Color.WHITE);
            holder.changeView.setText(dayRate + "%");
        }

        return convertView;
    }

    /**
     * Sends portfolio_id to /choose/portfolio/top and hands the reply to PortfolioCallback;
     * nothing here changes the list.
     */
    public void pinPortfolio(int portfolioId) {
        RequestParams params = new RequestParams();
        params.put("portfolio_id", portfolioId);
        (new ApiClient(this.context)).post("/choose/portfolio/top", params, new PortfolioCallback(this));
    }

    /**
     * Writes the static field, so it replaces the listener for every OptionalGroupAdapter.
     */
    public void setPinListener(OnIndexSelectedListener listener) {
        pinListener = listener;
    }

    public void setPinResultListener(OnToggleListener listener) {
        pinResultListener = listener;
    }
}
