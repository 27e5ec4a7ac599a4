/*
 * Stand-in for the JPush Android SDK, which no registry serves: only the members the app calls.
 * The push service itself is not rebuilt: the lifecycle calls do nothing. A push is delivered
 * here as the push service would deliver it: a broadcast to this package with one of the three
 * actions below and the two Bundle keys as extras, which the app's receiver.PushReceiver takes.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Action of a notification that arrived. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** Action of a notification the user opened. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Action of a custom message that arrived. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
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
