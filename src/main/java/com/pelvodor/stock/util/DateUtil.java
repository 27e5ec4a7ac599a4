/*
 * Two date helpers: a relative-time label for feed timestamps and a one-month step back on a
 * Calendar.
 */
package com.pelvodor.stock.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期计算与相对时间显示
 */
public class DateUtil {

    /**
     * 把时间戳显示成"刚刚"、"5分钟前"、"3小时前"、"2天前"，超过一周显示日期 "yyyy-MM-dd"
     */
    public static String formatRelativeTime(long timestamp) {
        // Integer division truncates. Example: 150 minutes shows "2小时前" and 59.9 minutes shows
        // "59分钟前". A timestamp in the future gives a negative count, which falls under 1 and shows
        // "刚刚".
        long minutes = (System.currentTimeMillis() - timestamp) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
    }

    /**
     * 把 calendar 往前推一个月并返回它本身
     */
    public static Calendar subtractOneMonth(Calendar calendar) {
        // The caller's Calendar itself is changed. Calendar.add clamps the day, so 31 March
        // becomes the last day of February.
        calendar.add(Calendar.MONTH, -1);
        return calendar;
    }
}
