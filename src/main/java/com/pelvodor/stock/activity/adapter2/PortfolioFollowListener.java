/*
 * Handles a tap on a portfolio's follow button. For a cached user, it reads the row's followStates
 * entry, where true means not yet followed, and then calls follow or unfollow with the row's
 * portfolio id. With no cached user, it opens the login screen.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

class PortfolioFollowListener implements View.OnClickListener {

    final PortfolioHolder holder;
    final int position;
    final PortfolioListAdapter owner;

    PortfolioFollowListener(PortfolioListAdapter adapter, int pos, PortfolioHolder h) {
        owner = adapter;
        position = pos;
        holder = h;
    }

    @Override
    public void onClick(View v) {
        if (MyApplication.cachedUserInfo != null) {
            // The entry is always a non-null Boolean, because getView pads the list with true and
            // the callbacks write true or false.
            if (owner.followStates.get(position) == true) {
                // The holder's button is passed so that the reply callback can change that view's
                // icon when the result arrives.
                owner.follow(owner.portfolioIds.get(position), owner.context, holder.followButton, position);
            } else {
                owner.unfollow(owner.portfolioIds.get(position), owner.context, holder.followButton, position);
            }
        } else {
            owner.context.startActivity(new Intent(owner.context, LoginActivity.class));
        }
    }
}
