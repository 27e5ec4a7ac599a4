/*
 * Binds topic rows with title, comment count, relative creation time and cover. Rows are reused
 * through a TopicViewHolder kept in the view tag. Each bind attaches a TopicReplyListener to the
 * comment count, so tapping it starts a comment on that row's topic.
 */
package com.pelvodor.stock.activity.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.NewbieToptic;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DateUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class TopicAdapter extends LoadMoreAdapter<NewbieToptic.getTopics> {
	Context context;

	public TopicAdapter(Context context, ArrayList<NewbieToptic.getTopics> topics) {
		this.context = context;
		this.items = topics;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		TopicViewHolder holder;
		// A fresh row is inflated only when no recycled view with a holder tag is available.
		if (convertView != null && convertView.getTag() != null) {
			holder = (TopicViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.hot_topic_list_item, null);
			holder = new TopicViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.hot_topic_title);
			holder.commentCountView = (TextView) convertView.findViewById(R.id.hot_topic_comments);
			holder.viewsView = (TextView) convertView.findViewById(R.id.hot_topic_views);
			holder.dateView = (TextView) convertView.findViewById(R.id.hot_topic_date);
			holder.coverView = (RoundedImageView) convertView.findViewById(R.id.avatar);
			holder.coverView = (RoundedImageView) convertView.findViewById(R.id.avatar);
			convertView.setTag(holder);
		}
		NewbieToptic.getTopics topic = items.get(position);
		// topic.count must be non-null. For example, 3 comments show as "评论(3)".
		holder.commentCountView.setText("评论(" + topic.count.comments + ")");
		holder.titleView.setText(topic.title);
		// created must be a numeric string; any other value makes Long.parseLong throw
		// NumberFormatException, and the row fails to bind.
		holder.dateView.setText(DateUtil.formatRelativeTime(Long.parseLong(topic.created)));
		// Any exception while building the cover URL, such as from a null cover, clears the cover
		// so the row still binds.
		try {
			Glide.with(context).load(Constants.API_URL + CommonUtil.getStoragePath(topic.cover.id)).centerCrop().into(holder.coverView);
		} catch (Exception e) {
			Glide.with(context).load((String) null).into(holder.coverView);
		}

		// A new listener is attached on every bind, so a recycled row comments on its current
		// topic rather than the earlier one.
		holder.commentCountView.setOnClickListener(new TopicReplyListener(this, topic));
		return convertView;
	}
}
