/*
 * Click handler on the collection screen that opens PublishTopicActivity. It passes the activity's
 * publicType under the extra key public_type.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.PublishTopicActivity;

class CollectionPublishClickListener implements View.OnClickListener{

    final CollectionActivity activity;

    CollectionPublishClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When MyApplication.cachedUserInfo is null, the tap does nothing and no screen opens.
        if(MyApplication.cachedUserInfo != null) {
            Intent intent = new Intent(activity,PublishTopicActivity.class);
            intent.putExtra("public_type",activity.publicType);
            activity.startActivity(intent);
        }
    }
}
