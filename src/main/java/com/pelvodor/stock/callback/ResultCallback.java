/*
 * Receives a parsed result (code, data, msg) or a transport or parse failure from the response
 * handlers.
 */
package com.pelvodor.stock.callback;

public interface ResultCallback {
    public boolean onResult(int code,String data,String msg);
    public void onFailure(int statusCode, String content, Throwable error);
}
