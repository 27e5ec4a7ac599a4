/*
 * Static helpers that forward a tag and message to android.util.Log at verbose, info or error
 * level; String.valueOf turns a null message into the text "null".
 */
package com.pelvodor.stock.util;

import android.util.Log;

/**
 * 调试日志，统一经过 android.util.Log 输出
 */
public class DebugLog {

    public static void logVerbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
