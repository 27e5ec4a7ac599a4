/*
 * Stand-in for the JPush Android SDK, which no registry serves: only the members the app calls.
 * The push service itself is not rebuilt, so this app receives no pushes; the lifecycle calls do
 * nothing, and the two Bundle keys carry the SDK's key strings so a Bundle built by a sender
 * that uses them still reads back.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Bundle key of a notification's title. */
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    /** Bundle key of a notification's content text. */
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    public static void setDebugMode(boolean debug) {
        // No push service runs, so there is no logging to switch.
    }

    public static void init(Context context) {
        // No push service to start.
    }

    public static void onResume(Context context) {
        // No usage statistics are kept.
    }

    public static void onPause(Context context) {
        // No usage statistics are kept.
    }
}
