/*
 * Single-method callback that delivers one string.
 */
package com.pelvodor.stock.activity.adapter2;

public interface StringCallback
{

    public abstract void onString(String s);
}
