/*
 * Caches the name, title, comment-count and cover views of one recommended-topic row for reuse by
 * RecommendTopicAdapter.
 */
package com.pelvodor.stock.activity.feed;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public class RecommendTopicViewHolder {
	TextView nameView;
	TextView titleView;
	TextView commentView;
	RoundedImageView coverView;
	final RecommendTopicAdapter owner;

	public RecommendTopicViewHolder(RecommendTopicAdapter owner) {
		this.owner = owner;
	}
}
