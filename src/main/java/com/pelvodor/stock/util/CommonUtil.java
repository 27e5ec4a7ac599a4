/*
 * Static helpers with no shared state. Each date method builds its own SimpleDateFormat per call,
 * so no formatter instance is shared across calls or threads.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用工具：提示、文件路径、字符串判空、时间格式化
 */
public class CommonUtil {

    /**
     * 短时间显示一条提示
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 服务器上文件的路径，调用方在前面加上 Constants.API_URL，例如 "/storage/12"
     */
    public static String getStoragePath(String fileId) {
        return "/storage/" + fileId;
    }

    /**
     * null 或 "" 都算空
     */
    public static boolean isEmptyString(String text) {
        // Only null and zero length count as empty; a string of spaces such as "  " is not empty.
        return text == null || text.length() == 0;
    }

    /**
     * 把毫秒时间戳按 pattern 格式化，例如 ("MM-dd HH:mm", 0L) 在东八区得到 "01-01 08:00"
     */
    public static String formatTimestamp(String pattern, long timestamp) {
        // Uses the device's default time zone and locale, so one timestamp prints differently on
        // devices set to other zones.
        return new SimpleDateFormat(pattern).format(new Date(timestamp));
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date parseDate(String text, String pattern) throws ParseException {
        // Throws ParseException when the start of text does not match pattern. Trailing text after
        // a match is ignored, as DateFormat.parse does.
        return new SimpleDateFormat(pattern).parse(text);
    }
}
