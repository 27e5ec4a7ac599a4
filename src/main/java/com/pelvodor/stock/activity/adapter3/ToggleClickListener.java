/*
 * Handles the more button on a comment row. With a cached user, it shows the row's action bar if
 * it is hidden and hides it if it is shown, and records the opposite state in the adapter's
 * expanded flag. Without a cached user, it opens LoginActivity through the adapter's context.
 */
package com.pelvodor.stock.activity.adapter3;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

class ToggleClickListener implements View.OnClickListener {
    final CommentViewHolder viewHolder;
    final InfoListAdapter adapter;

    ToggleClickListener(InfoListAdapter adapter, CommentViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Without a cached user the click only opens the login screen, and the bar stays as it is.
        if(MyApplication.cachedUserInfo!=null){
            // The row's own bar visibility decides the toggle, so each row flips independently
            // of clicks on other rows.
            if (viewHolder.actionLayout.getVisibility() != View.VISIBLE) {
                adapter.expanded = false;
                viewHolder.actionLayout.setVisibility(View.VISIBLE);
            } else {
                adapter.expanded = true;
                viewHolder.actionLayout.setVisibility(View.GONE);
            }
        }else{
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        }
    }
}
