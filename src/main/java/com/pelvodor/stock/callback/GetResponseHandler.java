/*
 * Turns an ApiClient GET response into a ResultCallback call: it dismisses the client's progress
 * dialog, parses the body as a JSON object and hands its code, data and text fields to onResult;
 * transport failures go straight to onFailure.
 */
package com.pelvodor.stock.callback;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

class GetResponseHandler extends TextHttpResponseHandler {
    final ApiClient  apiClient;
    final ResultCallback callback;
    GetResponseHandler(ApiClient apiClient,ResultCallback callback){
        this.apiClient = apiClient;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody) {
        if (apiClient.progressDialog != null) {
            if (apiClient.progressDialog.isShowing()) {
                apiClient.progressDialog.dismiss();
            }
        }
        try {
            JSONObject obj = new JSONObject(responseBody);
            // optInt and optString fall back to 0 and an empty string for missing fields, so
            // onResult still runs.
            int code = obj.optInt("code");
            String msg = obj.optString("text");
            String data = obj.optString("data");
            System.out.println(
                    "response=>/n" + "code:" + code + "  msg:" + msg + "  data:" + data);

            callback.onResult(code,data,msg);
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not a JSON object is reported through onFailure with the parse
            // exception and the HTTP status, e.g. 200.
            callback.onFailure(statusCode,responseBody,e);
        } catch (Exception e) {
            // Anything else, including an exception thrown by onResult, is printed and not passed
            // on.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
        // The callback runs before the dialog is dismissed below.
        callback.onFailure(statusCode,responseBody,error);
        System.out.println("response=>/n" + "msg:" + responseBody);
        if (apiClient.progressDialog != null) {
            if (apiClient.progressDialog.isShowing()) {
                apiClient.progressDialog.dismiss();
            }
        }

    }
}
