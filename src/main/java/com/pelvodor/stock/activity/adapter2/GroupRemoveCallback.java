package com.pelvodor.stock.activity.adapter2;

/**
 * RemoveGroupClickListener passes the group's title and its id.
 */
public interface GroupRemoveCallback {
    void removeGroup(String title, String groupId);
}
