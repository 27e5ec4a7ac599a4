package com.pelvodor.stock.activity.adapter2;

/**
 * RemoveGroupClickListener passes the group's title as name and its id as group_title.
 */
public interface GroupRemoveCallback {
    void removeGroup(String name, String group_title);
}
