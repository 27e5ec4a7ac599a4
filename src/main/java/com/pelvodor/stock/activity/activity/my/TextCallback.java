package com.pelvodor.stock.activity.activity.my;

/**
 * Receives one string result; each caller decides what that string holds.
 */
public interface TextCallback {
    public abstract void onResult(String object);

    /**
     * Asks the tab host to show the tab with this tag ("tabMy" from MyGroupActivity).
     */
    public abstract void selectTab(String tag);
}
