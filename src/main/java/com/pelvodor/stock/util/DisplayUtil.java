/*
 * Converts dp to pixels with the screen density, where adding 0.5 before the int cast rounds: 10
 * dp at density 1.33 is 13.3, plus 0.5 is 13.8, cast to 13.
 */
package com.pelvodor.stock.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    /**
     * dp 转像素，四舍五入
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
