/*
 * Caches one fan row's name, company and avatar views as the row tag.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

final class FansHolder {
    final FansAdapter adapter;

    FansHolder(FansAdapter adapter) {

        this.adapter = adapter;
    }

    TextView nameView;
    TextView companyView;
    ImageView avatarView;
}
