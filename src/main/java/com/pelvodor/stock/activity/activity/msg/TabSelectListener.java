/*
 * Callback that takes a tag string; TodayTopicActivity uses it to pick a tab.
 */
package com.pelvodor.stock.activity.activity.msg;

public interface TabSelectListener {
    void selectTab(String tag);
}
