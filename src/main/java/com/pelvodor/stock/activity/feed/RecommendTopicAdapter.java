/*
 * Binds recommended topics into carousel rows that show author name, title, comment count and
 * cover. Rows are reused through a RecommendTopicViewHolder kept in the view tag. The cover comes
 * from Glide, using the API base URL plus the cover's storage path. The application's FinalBitmap
 * instance is fetched once at construction.
 */
package com.pelvodor.stock.activity.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.RecommentToptic;
import com.pelvodor.stock.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class RecommendTopicAdapter extends LoadMoreAdapter<RecommentToptic.getTopics> {
	private Context context;
	private final FinalBitmap finalBitmap;

	public RecommendTopicAdapter(Context context, ArrayList<RecommentToptic.getTopics> topics) {
		this.context = context;
		this.items = topics;
		// The context's application must be a MyApplication, or this cast throws
		// ClassCastException at construction.
		this.finalBitmap = ((MyApplication) context.getApplicationContext()).getFinalBitmap();
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		RecommendTopicViewHolder holder = null;

		// A new row is inflated only when there is no recycled view, or when that view has no
		// holder in its tag.
		if(convertView != null && convertView.getTag() != null) {
			holder = (RecommendTopicViewHolder) convertView.getTag();
		}else {
			holder = new RecommendTopicViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.carousel_topic_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.carousel_name);
			holder.titleView = (TextView) convertView.findViewById(R.id.carousel_desc);
			holder.commentView = (TextView) convertView.findViewById(R.id.carousel_comments);
			holder.coverView = (RoundedImageView) convertView.findViewById(R.id.carousel_cover);
			holder.coverView = (RoundedImageView) convertView.findViewById(R.id.carousel_cover);
			convertView.setTag(holder);
		}
		RecommentToptic.getTopics topic = items.get(position);
		// topic.user and topic.count must be non-null. Only cover failures are caught below.
		holder.nameView.setText(topic.user.name);
		holder.titleView.setText(topic.title);
		// A topic with 12 comments shows "评论(12)".
		holder.commentView.setText("评论(" + topic.count.comments + ")");
		try {
			// A null cover makes topic.cover.id throw before Glide is reached. The catch then
			// loads a null model, which clears any cover left over from a recycled row.
			Glide.with(context).load(Constants.API_URL + CommonUtil.getStoragePath(topic.cover.id)).centerCrop().into(holder.coverView);
		} catch (Exception e) {
			Glide.with(context).load((String) null).into(holder.coverView);
		}
		return convertView;
	}
}
