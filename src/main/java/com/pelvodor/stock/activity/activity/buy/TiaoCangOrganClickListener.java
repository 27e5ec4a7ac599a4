/*
 * Controls access to TiaocangOrganActivity. The viewer must be the cached user or the userId
 * "tiaocang", and the type must be normal to open it. A standard type or a different user gets a
 * toast instead.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.util.CommonUtil;

class TiaoCangOrganClickListener implements View.OnClickListener {

    final TiaoCangActivity activity;

    TiaoCangOrganClickListener(TiaoCangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The null check protects the cachedUserInfo access, while userId itself must be non-null
        // here.
        if ((MyApplication.cachedUserInfo != null && activity.userId.equals(MyApplication.cachedUserInfo.id)) || activity.userId.equals("tiaocang")) {

            if (activity.type.equals("standard")) {

                CommonUtil.showToast(activity.context, "标准组合不能调仓");
            } else if (activity.type.equals("normal")) {

                // The current stock list, the portfolio id and the user id go along as extras.
                Intent intent = new Intent(activity, TiaocangOrganActivity.class);
                intent.putExtra("list", activity.list);
                intent.putExtra("id", activity.id);
                intent.putExtra("user_id", activity.userId);

                activity.startActivity(intent);
            }
        } else {
            CommonUtil.showToast(activity.context, "不能调仓");
        }
    }
}
