/*
 * Reads a user's "detail" and "intro" strings from a JSON reply and stores both on
 * PersinalCenterActivity. If detail is JSON null, introView shows the fans_view string resource;
 * otherwise it shows intro.
 */
package com.pelvodor.stock.activity.activity.my;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;

class IntroCallback implements ResultCallback {
    final PersinalCenterActivity activity;

    IntroCallback(PersinalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String result, Throwable t) {
        Log.d("Verify--failure", result);
    }

    @Override
    public boolean onResult(int code, String result, String message) {
        Log.d("Verify---success", result);
        try {
            JSONObject json = new JSONObject(result);
            // getString throws if a key is missing, and the catch below then leaves introView
            // unchanged. If only "intro" is missing, detail has already been stored.
            this.activity.detail = json.getString("detail");
            this.activity.intro = json.getString("intro");
            // org.json returns the text "null" for a JSON null value, so a literal string compare
            // is how a null detail is detected here.
            if (this.activity.detail.equals("null")) {
                this.activity.introView.setText(R.string.fans_view);
            } else {
                this.activity.introView.setText(this.activity.intro);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
