/*
 * Holds the seven views of one income-user row. IncomeUserAdapter fills them when the row is first
 * inflated and reads them back from the view's tag on reuse. owner keeps a reference to that
 * adapter.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public class IncomeUserViewHolder {

    final IncomeUserAdapter owner;

    public IncomeUserViewHolder(IncomeUserAdapter adapter) {
        owner = adapter;
    }

    RoundedImageView avatarView;
    TextView nameView;
    TextView companyView;
    TextView rateView;
    ImageView roleIcon;
    TextView topDivider;
    TextView bottomDivider;
}
