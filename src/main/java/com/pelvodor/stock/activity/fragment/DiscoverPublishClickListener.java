/*
 * Starts topic publishing from DiscoverFragment's right title area once a publish type has been
 * reported. A logged-in user, meaning cachedUserInfo is set, goes to PublishTopicActivity with the
 * type as "public_type". Otherwise the base activity's requestLogin is called.
 */
package com.pelvodor.stock.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.PublishTopicActivity;

class DiscoverPublishClickListener implements View.OnClickListener {
    final DiscoverFragment owner;

    DiscoverPublishClickListener(DiscoverFragment discoverFragment) {
        this.owner = discoverFragment;
    }

    @Override
    public void onClick(View v) {
        // A type of 0 is the unset default, so the tap is ignored, and no login is requested
        // either.
        if (owner.publishType != 0) {
            if (MyApplication.cachedUserInfo != null) {
                Intent intent = new Intent(owner, PublishTopicActivity.class);
                intent.putExtra("public_type", owner.publishType);
                owner.startActivity(intent);
            } else {
                owner.requestLogin(owner);
            }
        }
    }
}
