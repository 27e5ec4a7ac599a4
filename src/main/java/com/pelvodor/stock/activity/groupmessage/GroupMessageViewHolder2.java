/*
 * Caches the views of one group news row: the cover container with its image, the plain title used
 * when there is no cover, and the root layout whose background GroupMessageAdapter2 swaps.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GroupMessageViewHolder2 {
    TextView headerView;
    TextView summaryView;
    TextView titleView;
    TextView timeView;
    TextView plainTitleView;
    ImageView coverImage;
    RelativeLayout coverContainer;
    LinearLayout rootLayout;
    final GroupMessageAdapter2 adapter;

    GroupMessageViewHolder2(GroupMessageAdapter2 adapter) {
        this.adapter = adapter;
    }
}
