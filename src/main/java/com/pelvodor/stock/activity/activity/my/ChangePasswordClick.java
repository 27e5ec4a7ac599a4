/*
 * Checks the change-password form on click and, when every check passes, posts the old and new
 * passwords to /user/password with a ChangePasswordCallback. The checks run in a fixed order: old
 * empty, new empty, confirm empty, new differs from confirm, then new equals old. Only the first
 * failing check is reported, with a toast, focus on the field it concerns and an error mark on
 * that field.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

/**
 * 修改密码 点击
 */
class ChangePasswordClick implements View.OnClickListener {
    final AlertPasswordActivity activity;

    ChangePasswordClick(AlertPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 输入验证
        if (CommonUtil.isEmptyString(activity.oldPasswordEdit.getText().toString())) {
            CommonUtil.showToast(activity.context, "请输入旧密码");
            activity.oldPasswordEdit.requestFocus();
            activity.oldPasswordEdit.setError("请输入旧密码");
        } else if (CommonUtil.isEmptyString(activity.newPasswordEdit.getText().toString())) {
            CommonUtil.showToast(activity.context, "请输入新密码");
            activity.newPasswordEdit.requestFocus();
            activity.newPasswordEdit.setError("请输入新密码");
        } else if (CommonUtil.isEmptyString(activity.confirmPasswordEdit.getText().toString())) {
            CommonUtil.showToast(activity.context, "请再次输入新密码");
            activity.confirmPasswordEdit.requestFocus();
            activity.confirmPasswordEdit.setError("请再次输入新密码");
        } else if (!activity.newPasswordEdit.getText().toString().equals(activity.confirmPasswordEdit.getText().toString())) {
            // Strings are compared exactly, so values that differ only by surrounding spaces count
            // as different.
            CommonUtil.showToast(activity.context, "两次密码输入不一样");
            activity.confirmPasswordEdit.requestFocus();
            activity.confirmPasswordEdit.setError("两次密码输入不一样");
        } else if (activity.oldPasswordEdit.getText().toString().equals(activity.newPasswordEdit.getText().toString())) {
            CommonUtil.showToast(activity.context, "不能使用原密码");
            activity.newPasswordEdit.requestFocus();
            activity.newPasswordEdit.setError("不能使用原密码");
        } else {
            // Reached only when all five checks pass. For example, old "a1" with new and confirm
            // "b2" sends current=a1 and password=b2.
            RequestParams params = new RequestParams();
            params.put("current", activity.oldPasswordEdit.getText().toString());
            params.put("password", activity.newPasswordEdit.getText().toString());
            new ApiClient(activity.context).post("/user/password", params,
                    new ChangePasswordCallback(this));
        }
    }
}
