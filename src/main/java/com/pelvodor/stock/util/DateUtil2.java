/*
 * A lazily created singleton with no state. format builds a new SimpleDateFormat on each call and
 * formats the current time with the given locale.
 */
package com.pelvodor.stock.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间的格式化
 */
public class DateUtil2 {

    private static DateUtil2 instance;

    /**
     * synchronized makes concurrent first calls share one instance instead of each creating one.
     */
    public static synchronized DateUtil2 getInstance() {
        if (instance == null) {
            instance = new DateUtil2();
        }
        return instance;
    }

    /**
     * 按 pattern 格式化当前时间，例如 ("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
     */
    public String format(String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(new Date());
    }
}
