/*
 * Caches the title, comment-count, views, date and cover views of one topic row, so TopicAdapter
 * can rebind recycled rows.
 */
package com.pelvodor.stock.activity.feed;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

final class TopicViewHolder {
    TextView titleView;
    TextView commentCountView;
    TextView viewsView;
    TextView dateView;

    RoundedImageView coverView;
    final TopicAdapter owner;

    TopicViewHolder(TopicAdapter owner) {
        this.owner = owner;
    }
}
