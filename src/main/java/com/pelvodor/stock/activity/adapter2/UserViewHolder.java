/*
 * Caches a user row's views so UserSearchAdapter can rebind recycled rows and listeners can reach
 * the icon.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class UserViewHolder {
    final UserSearchAdapter owner;
    TextView nameText, companyText;
    ImageView avatarView, actionIcon;

    UserViewHolder(UserSearchAdapter adapter) {
        owner = adapter;
    }
}
