/*
 * Reports a yes-or-no outcome; BuyOrderResponseHandler sends true after a successful buy.
 */
package com.pelvodor.stock.activity.activity.my;

public interface ResultListener {
    void onResult(boolean result);
}
