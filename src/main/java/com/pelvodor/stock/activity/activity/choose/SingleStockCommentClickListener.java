/*
 * Handles the comment button on the stock detail screen. With a cached user, it turns the comment
 * button red, resets the buy and share buttons to white with text_color labels, and opens
 * WriteCommentActivity for this stock. With no cached user, it opens LoginActivity instead and
 * leaves the buttons unchanged.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.WriteCommentActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

class SingleStockCommentClickListener implements View.OnClickListener {

    final SingleStockActivity activity;

    SingleStockCommentClickListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A non-null MyApplication.cachedUserInfo is the only login check here.
        if (MyApplication.cachedUserInfo != null) {
            activity.buyLayout
                    .setBackgroundResource(R.color.white);
            activity.commentButtonLayout
                    .setBackgroundResource(R.color.custom_btn_red);
            activity.shareButton
                    .setBackgroundResource(R.color.white);
            activity.commentLabel.setTextColor(activity.getResources().getColor(
                    R.color.white));
            activity.buyLabel.setTextColor(activity.getResources()
                    .getColor(R.color.text_color));
            activity.shareText.setTextColor(activity.getResources().getColor(
                    R.color.text_color));
            Intent intent = new Intent(activity, WriteCommentActivity.class);
            Bundle bundle = new Bundle();
            // WriteCommentActivity receives type "stock", the stock's id and name, and "stock"
            // again as parent_comment, all as string extras.
            bundle.putString("type", "stock");
            bundle.putString("id", activity.stockId);
            bundle.putString("name", activity.stockName);
            bundle.putString("parent_comment", "stock");
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
