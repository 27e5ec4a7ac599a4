/*
 * Checks PublishTopicActivity's form before sending. An empty title, or failing that an empty
 * body, shows a prompt and focuses that field; publish is called only when both are filled.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.view.View;

import com.pelvodor.stock.util.CommonUtil;

class PublishSubmitClickListener implements View.OnClickListener {

    final PublishTopicActivity activity;

    PublishSubmitClickListener(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The title is checked first, so when both fields are empty only the title prompt appears.
        if (CommonUtil.isEmptyString(activity.titleEdit.getText().toString())) {
            CommonUtil.showToast(activity.context, "请输入标题");
            activity.titleEdit.requestFocus();
        } else if (CommonUtil.isEmptyString(activity.contentEdit.getText().toString())) {
            CommonUtil.showToast(activity.context, "请输入内容");
            activity.contentEdit.requestFocus();
        } else {
            activity.publish();
        }
    }
}
