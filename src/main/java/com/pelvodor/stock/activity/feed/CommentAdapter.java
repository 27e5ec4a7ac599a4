/*
 * Renders a topic's comments in a LoadMoreAdapter. Each row shows the author, or an anonymous
 * label with the default avatar, a formatted time, and the content with emotion spans; replies get
 * a "回复 @name: " prefix. Rows are reused through a CommentViewHolder kept in the view tag. Each
 * bind attaches new click listeners that open the author's profile, share the topic, reply or
 * reward. The share and reply listeners cast the context to TopicActivity, so the adapter must be
 * created with that activity. Only the first row shows the top line and divider, and the last row
 * hides its bottom line.
 */
package com.pelvodor.stock.activity.feed;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.CommentList;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.TextSpanHelper;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends LoadMoreAdapter<CommentList.getComments> {
	Context context;

	public CommentAdapter(Context context, List<CommentList.getComments> comments) {
		this.context = context;
		// The list is cast to ArrayList, so callers must pass an ArrayList; any other List
		// implementation throws ClassCastException here.
		this.items = (ArrayList<CommentList.getComments>) comments;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		final CommentList.getComments commentItem = items.get(position);

		if (convertView != null && convertView.getTag() != null) {
			holder = (CommentViewHolder) convertView.getTag();
		} else {
			holder = new CommentViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.comment_list_item, null);

			holder.topicView = (TextView) convertView.findViewById(R.id.comment_topic_title);
			holder.replyView = (TextView) convertView.findViewById(R.id.comment_topic_reply);
			holder.rewardView = (TextView) convertView.findViewById(R.id.comment_reward);

			holder.nameView = (TextView) convertView.findViewById(R.id.comment_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.comment_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.comment_content);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);

			holder.bottomLine = (TextView) convertView.findViewById(R.id.comment_list_item_bottom_line);
			holder.topLine = (TextView) convertView.findViewById(R.id.comment_topline);
			holder.divider = convertView.findViewById(R.id.comment_divider);

			convertView.setTag(holder);
		}

		if (commentItem.anonymous) {
			holder.nameView.setText("匿名用户");
			// Anonymous comments always load the bundled default avatar, whatever user data the
			// comment carries.
			Glide.with(context).load(Integer.valueOf(R.drawable.default_avatar)).centerCrop().error(R.drawable.default_avatar).into(holder.avatarView);
		} else {
			holder.nameView.setText(commentItem.user.name);
			if (commentItem.user != null && commentItem.user.avatar != null) {
				// The avatar URL is API_URL joined with the storage path built from the avatar id;
				// a missing user or avatar falls back to the default drawable.
				String avatarUrl = Constants.API_URL + CommonUtil.getStoragePath(commentItem.user.avatar.id);
				Glide.with(context).load(avatarUrl).centerCrop().error(R.drawable.default_avatar).into(holder.avatarView);
			} else {
				Glide.with(context).load(Integer.valueOf(R.drawable.default_avatar)).centerCrop().error(R.drawable.default_avatar).into(holder.avatarView);
			}
		}

		holder.timeView.setText(CommonUtil.formatTimestamp("MM-dd HH:mm", Long.valueOf(commentItem.created)));

		String comment;
		if (commentItem.parent == null) {
			// 不是回复
			comment  = commentItem.content;
			holder.contentView.setText(TextSpanHelper.getInstance().applyEmotionSpans(context, comment,
																		holder.contentView, context));
			// LinkMovementMethod lets clickable spans inside the content receive taps.
			holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			// 是回复，显示回复对象和内容
			if (commentItem.parent.anonymous) {
				// For a parent written by X with content "ok", the text is "回复 @X: ok"; an
				// anonymous parent gives "回复 @匿名用户: ok".
				comment = "回复 @" + "匿名用户" + ": " + commentItem.content;
			} else {
				comment = "回复 @" + commentItem.parent.user.name + ": " + commentItem.content;
			}
			holder.contentView.setText(TextSpanHelper.getInstance().applyEmotionSpans(context, comment,
																		holder.contentView, context));
			holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
		}

		// 点击头像，转入个人主页
		holder.avatarView.setOnClickListener(new CommentAuthorClickListener(this, commentItem));

		holder.topicView.setOnClickListener(new TopicRefreshListener(this));

		// 点击回复跳转评论页面
		holder.replyView.setOnClickListener(new ReplyTopicListener(this, commentItem));

		// 赠送打赏
		holder.rewardView.setOnClickListener(new RewardListener(this, commentItem));

		// Visibility is set in both branches because a recycled row keeps the state of its earlier
		// position. With five rows, only row 0 shows the top line and divider, and rows 0 to 3
		// show the bottom line while row 4 hides it.
		if (position == 0) {
			holder.topLine.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.topLine.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
		}
		if (position != items.size() - 1) {
			holder.bottomLine.setVisibility(View.VISIBLE);
		} else {
			holder.bottomLine.setVisibility(View.GONE);
		}
		return convertView;
	}
}
