/*
 * Caches the views of one comment row (the action texts, author, time, content and separator
 * lines), so CommentAdapter can rebind a recycled row without repeated lookups.
 */
package com.pelvodor.stock.activity.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder {
    TextView topicView;
    TextView replyView;
    TextView rewardView;

    ImageView avatarView;
    TextView nameView;
    TextView timeView;
    TextView contentView;

    TextView topLine;
    View divider;
    TextView bottomLine;
    final CommentAdapter owner;

    CommentViewHolder(CommentAdapter owner) {
        this.owner = owner;
    }
}
