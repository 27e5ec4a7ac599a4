/*
 * Switches DiscoverFragment between two modes on each click: it flips isDiscover, sets the
 * matching title text and left icon, then calls showFragment with the new flag so the shown pane
 * follows the header.
 */
package com.pelvodor.stock.activity.fragment;

import android.view.View;

import com.pelvodor.stock.R;

class DiscoverToggleListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    DiscoverToggleListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isDiscover) {
            fragment.isDiscover = true;
            fragment.titleView.setText("风云榜");
            fragment.leftIcon.setImageResource(R.drawable.pic_fy);
        } else {
            fragment.isDiscover = false;
            fragment.titleView.setText("发现");
            fragment.leftIcon.setImageResource(R.drawable.friends);
        }

        fragment.showFragment(fragment.isDiscover);
    }
}
