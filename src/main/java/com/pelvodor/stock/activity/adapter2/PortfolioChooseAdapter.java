/*
 * Lists the portfolios in a search result and lets the signed-in user follow or unfollow each one
 * from its icon. getView binds a row from the portfolio's choosed value and attaches a
 * PortfolioClickListener. That listener calls follow or unfollow, and the FollowCallback or
 * UnfollowCallback for that request updates the same row's views when the reply arrives. The
 * visibility of a row's statusText is the follow state that the next click reads.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.AllSearchInfo;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class PortfolioChooseAdapter extends BaseAdapter {
    Context context;
    /**
     * One flag is shared by all rows. Each getView overwrites it with the state of the row just
     * bound; clicks read the row's own shown state instead.
     */
    boolean followed;

    /**
     * Held by reference and read by position in getCount and getView, so it must not be null.
     */
    private ArrayList<AllSearchInfo.getPortfolios> portfolios;

    public PortfolioChooseAdapter(Context context, ArrayList<AllSearchInfo.getPortfolios> portfolios) {
        this.context = context;
        this.portfolios = portfolios;

    }

    /**
     * Returns before building any request when no user is cached, so the click then has no visible
     * effect.
     */
    public void follow(int id, final ImageView iconView, final TextView statusText) {

        if (MyApplication.cachedUserInfo == null)
            return;
        RequestParams p = new RequestParams();
        p.put("portfolio_id", id);
        // The callback receives this row's views, so the reply updates the row that was tapped.
        new ApiClient(context).post("/choose/portfolio/user", p, new FollowCallback(this, statusText, iconView));
    }


    /**
     * Has no cached-user check. It sends deleteWithHeaders on the same path that follow posts to.
     */
    public void unfollow(int id, final ImageView iconView, final TextView statusText) {
        RequestParams p = new RequestParams();
        p.put("portfolio_id", id);
        new ApiClient(context).deleteWithHeaders("/choose/portfolio/user", p, new UnfollowCallback(this, statusText, iconView));
    }

    @Override
    public int getCount() {
        return portfolios.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null here and 0 from getItemId, so rows cannot be looked up
        // through these methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PortfolioViewHolder holder = null;
        // A recycled view without a tag is treated like a missing one and gets a new holder and
        // layout.
        if (convertView == null || convertView.getTag() == null) {
            holder = new PortfolioViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_portfolio, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_portfolio_name);
            holder.codeText = (TextView) convertView.findViewById(R.id.txt_portfolio_code);
            holder.iconView = (ImageView) convertView.findViewById(R.id.img_portfolio_icon);
            holder.statusText = (TextView) convertView.findViewById(R.id.txt_portfolio_value);
            convertView.setTag(holder);
        } else {
            holder = (PortfolioViewHolder) convertView.getTag();
        }

        AllSearchInfo.getPortfolios portfolio = portfolios.get(position);
        holder.nameText.setText(portfolio.name);
        holder.codeText.setText(portfolio.code);
        holder.statusText.setVisibility(View.INVISIBLE);
        holder.iconView.setImageResource(R.drawable.add_origin);
        // A choosed value of 1 (any non-zero value) shows the followed look; 0 shows the plain
        // look. Both branches set the status text and the icon, so a recycled view is fully
        // rebound.
        if (portfolio.choosed != 0) {
            followed = true;
            holder.statusText.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.drawable.add_complete);
        } else {
            followed = false;
            holder.statusText.setVisibility(View.INVISIBLE);
            holder.iconView.setImageResource(R.drawable.add_origin);
        }

        // A new listener is attached on each bind so that it captures this position's portfolio
        // and holder.
        holder.iconView.setOnClickListener(new PortfolioClickListener(this, portfolio, holder));
        return convertView;
    }

}
