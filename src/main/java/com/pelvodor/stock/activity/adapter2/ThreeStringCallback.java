package com.pelvodor.stock.activity.adapter2;

/**
 * Single-method callback that passes a stock's id, name and code together.
 */
public interface ThreeStringCallback
{

    void onThreeStrings(String id, String name, String code);
}
