/*
 * Holds the name, return rate, company, rank icon and avatar views of one UserListAdapter row,
 * stored in the row's tag.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class UserViewHolder2 {
	TextView nameView;
	TextView returnRateView;
	TextView companyView;
	ImageView rankIcon;
	ImageView avatarView;
	final UserListAdapter adapter;

    UserViewHolder2(UserListAdapter userlistadapter)
    {
        adapter = userlistadapter;
    }
}
