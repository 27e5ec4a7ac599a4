/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), which no registry serves: only the
 * members the app calls. No share service is rebuilt; the platforms it hands out pass the share
 * to Android's own share chooser (see Platform).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /** Context given to the last initSDK call; platforms start the chooser on it. */
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context;
    }

    /** A platform of that name, sharing through the context given to initSDK. */
    public static Platform getPlatform(String name) {
        return new Platform(context, name);
    }
}
