/*
 * Caches one attention row's name, company and avatar views, attached as the row tag so a reused
 * row skips findViewById.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

final class AttentionHolder {
    final AttentionAdapter adapter;

    AttentionHolder(AttentionAdapter adapter) {

        this.adapter = adapter;
    }

    TextView nameView;
    TextView companyView;
    ImageView avatarView;
}
