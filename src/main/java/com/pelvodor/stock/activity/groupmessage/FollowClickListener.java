/*
 * Toggles the follow state of one hot-organ row when its button is clicked. The starting state is
 * read from HotOrganAdapter.followStates when the listener is built. Each click sends either
 * follow or unfollow and then flips the local flag at once, so repeated clicks alternate between
 * the two requests. Without a logged-in user it opens LoginActivity.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.model.HotOrganInfo;

class FollowClickListener implements View.OnClickListener {

	final HotOrganAdapter adapter;
	final int position;
	final HotOrganInfo.getUsers user;
	final HotOrganViewHolder holder;
	boolean isNotFollowing;
	int userId;

	FollowClickListener(HotOrganAdapter adapter, int position, HotOrganInfo.getUsers user, HotOrganViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.user = user;
		this.holder = holder;

		// followStates must already have an entry at this position; getView sets that entry just
		// before it creates this listener.
		this.isNotFollowing = adapter.followStates.get(position);
		this.userId = Integer.parseInt(user.id);
	}
	
	@Override
	public void onClick(View v) {
		if (MyApplication.cachedUserInfo != null) {
			if (this.isNotFollowing) {
				HotOrganAdapter.follow(userId, adapter.context, holder.followButton);
				this.isNotFollowing = false;
			} else {
				HotOrganAdapter.unfollow(userId, adapter.context, holder.followButton);
				this.isNotFollowing = true;
    		}
		} else {
			adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
		}
	}
	
}
