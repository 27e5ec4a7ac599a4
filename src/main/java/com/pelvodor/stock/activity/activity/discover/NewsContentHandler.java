/*
 * Handles the reply to a news content request for TopicActivity and logs the raw reply first. Code
 * 0 shows the content as plain text, without the emotion spans and link movement the announcement
 * handler uses. Codes 3022 and 4 show toasts, and failures are only logged.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.TopticMessage;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

class NewsContentHandler implements ResultCallback {

    final TopicActivity activity;

    NewsContentHandler(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {

        Log.i("==========newwwww",content);
    }

    @Override
    public boolean onResult(int code, String result, String origin) {

        Log.i("===========newsContent",result);

        // Code 0 means success. The result JSON replaces activity.topic, and then its content and
        // comment count are shown.
        if (code == 0) {
            activity.topic = JsonTools.fromJson(result, TopticMessage.class) ;
            // The content is set as plain text, so nothing in it responds to taps.
            activity.contentSpanText.setText(activity.topic.content);
            activity.commentCountText.setText("评论(" + activity.topic.count.comments + ")");
        } else if (code == 3022) {

            // 3022 is the news counterpart of the announcement handler's 3021 not-found code.
            CommonUtil.showToast(activity.context, "未找到该新闻");
        } else if (code == 4) {
            CommonUtil.showToast(activity.context, "系统错误");
        }

        // Returns false whatever the code.
        return false;
    }
}
