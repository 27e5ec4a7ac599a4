/*
 * Caches the name, title, comment count and cover views of one TopicAdapter row, with the adapter
 * that made it.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public class TopicHolder {

    public TopicHolder(TopicAdapter topicAdapter) {
        adapter = topicAdapter;
    }

    TextView nameView;
    TextView titleView;
    TextView commentCountView;
    RoundedImageView coverView;
    final TopicAdapter adapter;
}
