/*
 * Ends the guide: records that it was seen, then opens LoginActivity and closes GuideActivity.
 */
package com.pelvodor.stock.activity.activity.guide;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

class GuideFinishListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;

    GuideFinishListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // commit writes synchronously, so the flag is saved before the guide closes; this depends
        // on MyApplication.prefs having been set by GuideActivity.onCreate.
        MyApplication.prefs.edit().putBoolean("ifLook", true).commit();
        Intent intent = new Intent(adapter.activity, LoginActivity.class);
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
    }

}
