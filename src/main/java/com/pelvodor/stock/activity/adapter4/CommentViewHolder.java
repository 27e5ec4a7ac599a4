/*
 * Caches the views of one comment row, found once in CommentAdapter.getItemView and kept as the
 * row tag. contentView is the MyClickSpanTextview that receives the emotion-spanned content.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.view.MyClickSpanTextview;

class CommentViewHolder {
    final CommentAdapter adapter;

    CommentViewHolder(CommentAdapter adapter) {

        this.adapter = adapter;
    }

    TextView nameView; //名字
    TextView likeView;
    TextView replyView; //回复
    TextView rewardView;
    TextView timestampView; //时间戳
    ImageView avatarView;//头像
    TextView replyNameView;//评论者名字
    TextView replyCountView;
    MyClickSpanTextview contentView;//内容
}
