/*
 * Switches the comment screen between anonymous and named posting on each tap, keeping replyFlag
 * the opposite of anonymousFlag and changing attachButton's image to match.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.view.View;

import com.pelvodor.stock.R;

class AnonymousToggleListener implements View.OnClickListener {

    final WriteCommentActivity activity;

    AnonymousToggleListener(WriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: with anonymousFlag true, a tap sets it false, sets replyFlag true and shows the
        // plain dot; the next tap shows the selected dot and turns anonymous mode back on.
        if(activity.anonymousFlag == true)
        {
            activity.attachButton.setImageResource(R.drawable.bg_green_point);
            activity.replyFlag = true;
            activity.anonymousFlag = false;
        }
        else
        {
            activity.attachButton.setImageResource(R.drawable.bg_green_point_selected);
            activity.replyFlag = false;
            activity.anonymousFlag = true;
        }
    }

}
