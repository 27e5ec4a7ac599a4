package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.view.MyClickSpanTextview;

/**
 * Cached views of one topic row, kept in the row's tag to avoid repeated lookups.
 */
class TopicViewHolder {
    final TopicListAdapter adapter;

    TopicViewHolder(TopicListAdapter adapter) {

        this.adapter = adapter;
    }

    TextView nameView; //名字
    TextView timeView;
    TextView titleView; //标题
    TextView replyView; //回复
    TextView likeView; //赞
    ImageView avatarView;//头像
    MyClickSpanTextview contentView;//内容
}
