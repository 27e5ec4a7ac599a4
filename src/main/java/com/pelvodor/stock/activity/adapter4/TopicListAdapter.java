/*
 * Supplies list rows for topics: each row shows the topic's post time, title, author name with
 * avatar, and its reward, comment and hit counts. Clicks on those counters go to separate listener
 * objects, which get this adapter plus the row's position or topic. A row view is inflated once
 * and its child views are cached in a TopicViewHolder stored as the view's tag, so recycled views
 * skip the lookups. The topic list lives in the inherited items field, which the constructor sets.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.CommentTypes;
import com.pelvodor.stock.model.TopicInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.ShareHelper;
import com.pelvodor.stock.view.ClickableLinkMovement;
import com.pelvodor.stock.view.MyClickSpanTextview;

import java.util.ArrayList;

public class TopicListAdapter extends LoadMoreAdapter<TopicInfo> {
    Context context;
    ArrayList<CommentTypes> commentTypes;

	public TopicListAdapter(Context context, ArrayList<TopicInfo> items, ArrayList<CommentTypes> commentTypes) {
		super();
		this.context = context;
		this.items = items;
		this.commentTypes = commentTypes;
	}

	/**
	 * Builds a share link by appending topicId to a fixed base address and uses it as both the
	 * link and the title link; for topicId 42 the link ends in /topicS/42. It attaches the file at
	 * MyApplication.stockFilePath as the image and then opens the one-key share panel.
	 */
	final void shareTopic(String title,int topicId)
	{
        ShareHelper shareHelper = new ShareHelper(context);
        shareHelper.setText(title);
        shareHelper.setUrl("http://share.example:12414/topicS/" + topicId);
        shareHelper.setTitleUrl("http://share.example:12414/topicS/"+topicId);
        shareHelper.setImagePath(MyApplication.stockFilePath);
        shareHelper.setTitle(title);
        shareHelper.showOneKeyShare();
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TopicViewHolder viewHolder = null;
		// A view with no holder tag is treated as new and inflated fresh, so the else branch can
		// cast the tag directly.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.stock_message_detail_item, null);
			viewHolder = new TopicViewHolder(this);
			viewHolder.contentView = ((MyClickSpanTextview) convertView.findViewById(R.id.contentView));
			viewHolder.createdView = ((TextView) convertView.findViewById(R.id.replyView));
			viewHolder.authorView = ((TextView) convertView.findViewById(R.id.likeView));
			viewHolder.avatarView = ((ImageView) convertView.findViewById(R.id.avatarView));
			viewHolder.rewardView = ((TextView) convertView.findViewById(R.id.nameView));
			viewHolder.commentView = ((TextView) convertView.findViewById(R.id.titleView));
			viewHolder.hitsView = ((TextView) convertView.findViewById(R.id.timeView));
			convertView.setTag(viewHolder);
		} else
			viewHolder = (TopicViewHolder) convertView.getTag();
		// 如果items的长度不为零，再做其它的处理
		if (items != null && items.size() != 0) {
			TopicInfo topic = items.get(position);
			if (topic != null) {
				viewHolder.createdView.setText(CommonUtil.formatTimestamp("MM-dd HH:mm",topic.created));
				viewHolder.contentView.setText(topic.title);
				viewHolder.contentView.setMovementMethod(ClickableLinkMovement.getInstance());
				if (topic.user != null) {
					viewHolder.authorView.setText(topic.user.name);
					String path = Constants.API_URL+ CommonUtil.getStoragePath(topic.user.avatar.id);
					// Glide shows the group avatar drawable until the download finishes, and crops
					// the image to fill the view.
					Glide.with(context)
							.load(path)
							.placeholder(R.drawable.ic_group_avatar)
							.centerCrop().into(viewHolder.avatarView);
				} else {
					viewHolder.authorView.setText("");
					// Clearing cancels any Glide request still bound to this recycled ImageView,
					// so an avatar from an earlier row cannot arrive after the placeholder is set.
					Glide.clear(viewHolder.avatarView);
					viewHolder.avatarView.setImageResource(R.drawable.ic_group_avatar);
				}
				if (topic.count!=null)
				{
					// Each count is wrapped in full-width brackets, so 3 rewards reads 打赏（3）; the
					// counter texts and listeners are written only when count is present.
					viewHolder.rewardView.setText("打赏（" + topic.count.rewards + "）");
					viewHolder.commentView.setText("评论（"+topic.count.comments+"）");
					viewHolder.hitsView.setText("（"+topic.count.hits + "）");
					viewHolder.rewardView.setOnClickListener(new RewardClickListener(this,position));
					viewHolder.commentView.setOnClickListener(new TopicReplyClickListener(this,topic,position));
                    viewHolder.hitsView.setOnClickListener(new TopicClickListener(this,topic));
				}
			}
		}
		return convertView;
	}
}
