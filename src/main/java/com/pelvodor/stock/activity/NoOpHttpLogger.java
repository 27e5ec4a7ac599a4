/*
 * Callback for the launch report that ignores failures and makes onResult return false for every
 * response.
 */
package com.pelvodor.stock.activity;

import com.pelvodor.stock.callback.ResultCallback;

class NoOpHttpLogger implements ResultCallback {

    final MyApplication application;


    NoOpHttpLogger(MyApplication application) {
        this.application = application;
    }

    @Override
    public boolean onResult(int statusCode, String content, String error) {
        return false;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {

    }
}
