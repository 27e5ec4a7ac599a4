package com.pelvodor.stock.activity.activity.buy;

import android.view.View;
import android.widget.AdapterView;


// Handles user list item click in FindStockFriendCommentActivity
// Passes the selected user name back via FindStockFriendNameCallback then closes
class FindStockFriendItemClickListener implements AdapterView.OnItemClickListener {
    final FindStockFriendCommentActivity findStockFriendCommentActivity;

    FindStockFriendItemClickListener(FindStockFriendCommentActivity findStockFriendCommentActivity) {
        this.findStockFriendCommentActivity = findStockFriendCommentActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String name = findStockFriendCommentActivity.users.get(position).name;

        FindStockFriendCommentActivity.callback.onNameSelected(name);

        findStockFriendCommentActivity.finish();

    }
}
