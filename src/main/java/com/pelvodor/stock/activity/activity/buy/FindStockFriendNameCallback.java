package com.pelvodor.stock.activity.activity.buy;

// Callback interface for returning the selected user name from FindStockFriendCommentActivity
public interface FindStockFriendNameCallback {
    void onNameSelected(String name);
}
