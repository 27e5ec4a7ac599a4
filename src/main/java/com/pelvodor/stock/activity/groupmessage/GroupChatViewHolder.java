/*
 * Caches one chat row's time label and both bubble sides with their avatars, letting
 * GroupChatAdapter switch sides without repeated lookups.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class GroupChatViewHolder {
    TextView leftText;
    TextView rightText;
    TextView timeText;
    ImageView rightAvatar;
    ImageView leftAvatar;
    ViewGroup leftContainer;
    ViewGroup rightContainer;
    final GroupChatAdapter adapter;

    GroupChatViewHolder(GroupChatAdapter adapter) {
        this.adapter = adapter;
    }
}
