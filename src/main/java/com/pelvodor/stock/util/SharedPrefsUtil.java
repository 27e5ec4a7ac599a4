package com.pelvodor.stock.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 操作存储在SharedPreferences中的键值对
 */
public class SharedPrefsUtil {

    /**
     * 获取指定键值的参数
     * @param context
     * @param key
     * @return
     */
    public static String getPref(Context context, String key) {
        // getPref and putPref share this fixed file name, so each only sees values written through
        // the other or with the same name.
        return getPrefInFile(context, "staronline_sharedsp_file", key);
    }

    /**
     * 存储指定键值的参数
     * @param context
     * @param key
     * @param value
     */
    public static void putPref(Context context, String key, String value) {
        putPrefInFile(context, "staronline_sharedsp_file", key, value);
    }

    /**
     * 存储一个键值数据
     * @param context
     * @param spName 存储SharedPreferences的文件名
     * @param key
     * @param value
     */
    public static void putPrefInFile(Context context, String spName, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit() writes synchronously and blocks until the value is stored. Its result is
        // ignored here.
        editor.commit();
    }

    /**
     * 获取一个键值数据
     * @param context
     * @param spName 存储SharedPreferences的文件名
     * @param key
     * @return 当key对应的值不存在时，返回空字符串
     */
    public static String getPrefInFile(Context context, String spName, String key) {
        SharedPreferences preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // A missing key returns "", so an absent key cannot be told apart from a stored empty
        // string.
        return preferences.getString(key, "");
    }

    /**
     * 移除指定的一个键值对数据
     */
    public static boolean removePrefInFile(Context context, String spName, String key) {
        SharedPreferences preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // Returns the commit result. Removing a key that does not exist still commits.
        return editor.commit();
    }
}
