/*
 * Caches the seven views of one comment row so that recycled rows skip findViewById.
 * CommentAdapter fills the fields right after construction and stores the holder as the row's tag.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder {

    final CommentAdapter owner;

    CommentViewHolder(CommentAdapter adapter) {
        owner = adapter;
    }

    TextView likeView;
    TextView replyView;
    TextView rewardView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    ImageView avatarView;
}
