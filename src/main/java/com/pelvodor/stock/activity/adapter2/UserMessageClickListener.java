/*
 * Handles a click on a user row's action icon in message mode. It asks the adapter to create a
 * dialog with that user and passes the icon so the reply can update it.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;

import com.pelvodor.stock.model.AllSearchInfo;

class UserMessageClickListener implements View.OnClickListener {
    final UserSearchAdapter adapter;
    final UserViewHolder holder;
    final AllSearchInfo.getUsers user;

    UserMessageClickListener(UserSearchAdapter adapter, UserViewHolder holder, AllSearchInfo.getUsers user) {
        this.adapter = adapter;
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.createTalk(holder.actionIcon, user.id);
    }
}
