package com.pelvodor.stock.activity.adapter2;

/**
 * Single-method callback that passes a title, a time and a content string together.
 */
public interface ThreeStringCallback
{

    void onThreeStrings(String title, String time, String content);
}
