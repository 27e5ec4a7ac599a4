package com.pelvodor.stock.activity.activity.my;

/**
 * Receives one string result; each caller decides what that string holds.
 */
public interface TextCallback {
    public abstract void onResult(String object);
}
