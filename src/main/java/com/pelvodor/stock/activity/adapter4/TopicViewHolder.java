/*
 * Caches the views of one topic row for TopicListAdapter, kept as the row tag. contentView is the
 * MyClickSpanTextview that shows the topic text.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.view.MyClickSpanTextview;

class TopicViewHolder {
    final TopicListAdapter adapter;

    TopicViewHolder(TopicListAdapter adapter) {

        this.adapter = adapter;
    }

    TextView rewardView; //打赏
    TextView hitsView;
    TextView commentView; //评论
    TextView createdView; //时间
    TextView authorView; //作者
    ImageView avatarView;//头像
    MyClickSpanTextview contentView;//内容
}
