/*
 * Fills TopicActivity from a topic detail reply. The parsed message becomes activity.topic, then
 * the author, company, time, title, counts and avatar are set, the author id is stored and the
 * follow state is requested. The topic type then picks how the body is shown: spanned text with
 * comments and the share bar, or the web view. A reply that does not parse hides the title bar
 * instead, and transport failures are ignored.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.view.View;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.TopticMessage;
import com.pelvodor.stock.model.eum.TopicType;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.TextSpanHelper;
import com.pelvodor.stock.view.ClickableLinkMovement;

class TopicDetailHandler implements ResultCallback {

    final TopicActivity activity;

    TopicDetailHandler(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {

    }

    @Override
    public boolean onResult(int statusCode, String response, String errorMessage) {
        // statusCode is not checked. Whatever fromJson returns, including null, replaces
        // activity.topic.
        TopticMessage message = JsonTools.fromJson(response, TopticMessage.class);
        activity.topic = message;
        if (activity.topic != null) {
            // The header is shown only once a topic has parsed.
            activity.headerView.setVisibility(View.VISIBLE);

            String topicTypeStr = activity.topic.type;

            activity.authorNameText.setText(activity.topic.user.name);
            activity.companyText.setText(activity.topic.user.company);
            // created must be a numeric string. Long.valueOf throws NumberFormatException on
            // anything else.
            activity.createdTimeText.setText(CommonUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss", Long.valueOf(activity.topic.created)));
            activity.topicTitleText.setText(activity.topic.title);

            activity.commentCountText.setText("评论(" + activity.topic.count.comments + ")");
            // For example, rewards 3 shows as 打赏(3).
            activity.rewardText.setText("打赏(" + activity.topic.count.rewards + ")");

            // The avatar URL is API_URL followed by the storage path for the avatar id. If loading
            // fails, the default small head image is shown.
            Glide.with(activity.context)
                    .load(Constants.API_URL + CommonUtil.getStoragePath(message.user.avatar.id))
                    .centerCrop().error(R.mipmap.default_head_small_bg).into(activity.avatarImage);

            // user.id must parse as an int, or parseInt throws before the follow check runs.
            activity.userId = Integer.parseInt(activity.topic.user.id);
            // userId is assigned on the line before, so it is already in place when checkFollowing
            // runs.
            activity.checkFollowing();

            // TXT and MOBILE show spanned text, load comments and show the share bar. HTML loads
            // into the web view without calling loadComments here. Any other type shows neither
            // body.
            if (TopicType.TXT.name.equals(topicTypeStr) || TopicType.MOBILE.name.equals(topicTypeStr)) {
                activity.contentWebView.setVisibility(View.GONE);
                activity.contentSpanText.setText(TextSpanHelper.getInstance().applyEmotionSpans(activity.context, activity.topic.content, activity.contentSpanText, activity.context));
                activity.contentSpanText.setMovementMethod(ClickableLinkMovement.getInstance());
                activity.loadComments();
                activity.shareBar.setVisibility(View.VISIBLE);
            } else if (TopicType.HTML.name.equals(topicTypeStr)) {
                activity.contentSpanText.setVisibility(View.GONE);
                activity.contentWebView.setVisibility(View.VISIBLE);
                // The content string goes to loadContent for the web view instead of being set as
                // text.
                activity.loadContent(activity.topic.content);
            }

        } else {
            // Only the title bar is hidden here. The header's visibility is not touched.
            activity.titleBar.setVisibility(View.INVISIBLE);
        }
        return false;
    }
}
