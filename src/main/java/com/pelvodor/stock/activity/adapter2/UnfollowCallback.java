/*
 * Applies the result of an unfollow request from PortfolioChooseAdapter to the tapped row. Success
 * clears the followed flag, hides the status text and restores the plain icon; a non-zero code or
 * a transport failure shows a toast.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class UnfollowCallback implements ResultCallback {
    final PortfolioChooseAdapter adapter;
    final TextView statusText;
    final ImageView iconView;

    UnfollowCallback(PortfolioChooseAdapter adapter, TextView statusText, ImageView iconView) {
        this.adapter = adapter;
        this.statusText = statusText;
        this.iconView = iconView;
    }

    @Override
    public boolean onResult(int statusCode, String content, String errorMessage) {
        if (statusCode == 0) {
            adapter.followed = false;
            // Hiding the status text is what makes PortfolioClickListener send a follow on the
            // next click.
            this.statusText.setVisibility(View.INVISIBLE);
            this.iconView.setImageResource(R.drawable.add_origin);
            CommonUtil.showToast(adapter.context, "取消关注");
        } else {
            CommonUtil.showToast(adapter.context, "取消关注失败");
        }
        return false;
    }

    @Override
    public void onFailure(int code, String msg, Throwable exception) {
        CommonUtil.showToast(adapter.context, "取消关注失败");
    }
}
