/*
 * Parses a JSON reply holding "detail" and "intro" strings, stores both on the owning
 * AboutUsActivity and shows each one in its view. A failure callback or a parse error leaves the
 * screen unchanged.
 */
package com.pelvodor.stock.activity.activity.my;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于我们的详情及简介的请求回调
 */
class AboutUsDetailCallback implements ResultCallback{
    final AboutUsActivity activity;

    AboutUsDetailCallback(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int status, String response, String msg) {
        Log.d("Verify---success",response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.detail = jsonObject.getString("detail");
            activity.intro = jsonObject.getString("intro");
            // A JSON null comes back from getString as the text "null", so that text is skipped
            // and the view keeps its current content.
            if(!activity.intro.equals("null")){
                activity.introView.setText(activity.intro);
            }
            if(!activity.detail.equals("null")){
                activity.detailView.setText(activity.detail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onFailure(int status, String msg, Throwable error) {
    }
}
