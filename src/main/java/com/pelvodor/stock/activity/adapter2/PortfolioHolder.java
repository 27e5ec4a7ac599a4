package com.pelvodor.stock.activity.adapter2;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Cached views of one portfolio row (owner avatar, names, rates, type, follow button, dividers),
 * stored as the row's tag. PortfolioAdapter and PortfolioListAdapter each fill the fields under
 * their own names.
 */
class PortfolioHolder {
    final BaseAdapter owner;

    RoundedImageView avatarView;
    TextView followButton;
    TextView totalRateView;
    TextView typeView;
    TextView topDivider;
    TextView bottomDivider;

    // PortfolioAdapter's names
    TextView followCountView;
    TextView ownerNameView;
    TextView portfolioNameView;
    ImageView roleMarkView;
    TextView risingView;
    TextView stateView;

    // PortfolioListAdapter's names
    TextView chooseCountView;
    TextView userNameView;
    TextView nameView;
    ImageView roleIcon;
    TextView dayRateLabelView;
    TextView dayRateView;

    PortfolioHolder(BaseAdapter owner) {
        this.owner = owner;
    }
}
