/*
 * Lists portfolios with a check icon and a selected mark, and sends follow or unfollow requests
 * for them. Each bind copies the portfolio's choosed flag into its selected flag and draws the row
 * to match. It then attaches a PortfolioToggleClickListener, which flips both flags, redraws the
 * row and calls followPortfolio or unfollowPortfolio. The request callbacks only show toasts, so
 * the row's state after a tap comes from the click and not from the server.
 */
package com.pelvodor.stock.activity.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.OrganInfo;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class PortfolioFollowAdapter extends LoadMoreAdapter<OrganInfo.getPortfolios> {
    Context context;

    public PortfolioFollowAdapter(Context context, ArrayList<OrganInfo.getPortfolios> items) {
        this.context = context;
        // Sets the list inherited from LoadMoreAdapter; getItemView reads it by position.
        this.items = items;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        PortfolioViewHolder holder;
        if(convertView != null && convertView.getTag() != null) {
            holder = (PortfolioViewHolder)convertView.getTag();
        } else {
            holder = new PortfolioViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_portfolio, null);
            holder.nameView = (TextView)convertView.findViewById(R.id.portfolio_name);
            holder.codeView = (TextView)convertView.findViewById(R.id.portfolio_code);
            holder.checkIcon = (ImageView)convertView.findViewById(R.id.check_icon);
            holder.selectedMark = (TextView)convertView.findViewById(R.id.selected_mark);
            convertView.setTag(holder);
        }

        OrganInfo.getPortfolios portfolio = this.items.get(position);
        holder.nameView.setText(portfolio.name);
        holder.codeView.setText(portfolio.code);
        holder.selectedMark.setVisibility(View.INVISIBLE);
        holder.checkIcon.setImageResource(R.drawable.check_unfocus_done);
        // At bind time isChoosed decides the row. selected is reset from it so that
        // PortfolioToggleClickListener reads the same state that is drawn.
        if(portfolio.isChoosed()) {
            portfolio.setSelected(true);
            holder.selectedMark.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(R.drawable.check_focus_done);
        } else {
            portfolio.setSelected(false);
            holder.selectedMark.setVisibility(View.INVISIBLE);
            holder.checkIcon.setImageResource(R.drawable.check_unfocus_done);
        }

        // A fresh listener on each bind ties the click to the current portfolio and holder,
        // because a recycled row may hold another item.
        holder.checkIcon.setOnClickListener(new PortfolioToggleClickListener(this, portfolio, holder));
        return convertView;
    }

    public void followPortfolio(int portfolioId, OrganInfo.getPortfolios portfolio) {
        // With no cached user nothing is sent and no toast shows, even though the toggle listener
        // has already marked the row as followed.
        if(MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            // Posts portfolio_id to /choose/portfolio/user; FollowPortfolioCallback only shows a
            // toast.
            params.put("portfolio_id", portfolioId);
            (new ApiClient(this.context)).post("/choose/portfolio/user", params, new FollowPortfolioCallback(this));
        }

    }

    /**
     * Uses the same path as follow, sent with deleteWithHeaders, and has no login check.
     */
    public void unfollowPortfolio(int portfolioId, OrganInfo.getPortfolios portfolio) {
        RequestParams params = new RequestParams();
        params.put("portfolio_id", portfolioId);
        (new ApiClient(this.context)).deleteWithHeaders("/choose/portfolio/user", params, new UnfollowPortfolioCallback(this));
    }
}
