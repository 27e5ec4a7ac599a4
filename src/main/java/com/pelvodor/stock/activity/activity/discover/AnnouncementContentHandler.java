/*
 * Handles the reply to an announcement content request for TopicActivity. On code 0 it parses the
 * reply into activity.topic and fills the content text and the comment count. Codes 3021 and 4
 * show a toast, while failures and any other code leave the screen unchanged.
 */
package com.pelvodor.stock.activity.activity.discover;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.TopticMessage;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.TextSpanHelper;
import com.pelvodor.stock.view.ClickableLinkMovement;

class AnnouncementContentHandler implements ResultCallback {
    final TopicActivity activity;

    AnnouncementContentHandler(TopicActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored here and nothing is shown.
     */
    @Override
    public void onFailure(int statusCode, String content, Throwable error) {

    }

    @Override
    public boolean onResult(int returnCode, String result, String origin) {
        // The content goes through emotion spans before it is displayed. The link movement method
        // lets clickable spans in it respond to taps.
        if (returnCode == 0) {
            // The parsed topic replaces the one the activity already holds, so later reads such as
            // the comment count use this reply.
            activity.topic = JsonTools.fromJson(result, TopticMessage.class) ;
            activity.contentSpanText.setText(TextSpanHelper.getInstance().applyEmotionSpans(activity.context, activity.topic.content, activity.contentSpanText, activity.context));
            activity.contentSpanText.setMovementMethod(ClickableLinkMovement.getInstance());
            // For example, a comments count of 12 shows as 评论(12).
            activity.commentCountText.setText("评论(" + activity.topic.count.comments + ")");
        } else if (returnCode == 3021) {

            // 3021 is the announcement-not-found code. It only shows a toast and keeps whatever
            // content is already on screen.
            CommonUtil.showToast(activity.context, "未找到该公告");
        } else if (returnCode == 4) {
            CommonUtil.showToast(activity.context, "系统错误");
        }

        // Returns false for every code.
        return false;
    }

}
