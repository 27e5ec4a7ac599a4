/*
 * Routes a tap on a portfolio's follow button. With a cached user it calls follow or unfollow on
 * the owner, depending on the row's followStates entry; without one it opens LoginActivity.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

class FollowClickListener implements View.OnClickListener {
    final PortfolioAdapter owner;
    final int position;
    final PortfolioHolder holder;

    FollowClickListener(PortfolioAdapter ownerArg, int p, PortfolioHolder hArg) {
        this.owner = ownerArg;
        this.position = p;
        this.holder = hArg;
    }

    @Override
    public void onClick(View v) {
        //如果已经登陆
        if (MyApplication.cachedUserInfo != null) {
            // True means not yet followed, so it follows; the portfolio id comes from portfolioIds
            // at the same position.
            if (owner.followStates.get(position)) owner.follow(owner.portfolioIds.get(position), owner.context, holder.followButton, position);
            else owner.unfollow(owner.portfolioIds.get(position), owner.context, holder.followButton, position);
        } else {
            Intent intent = new Intent(owner.context, LoginActivity.class);
            owner.context.startActivity(intent);
        }
    }
}
