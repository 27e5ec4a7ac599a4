/*
 * Colors stock changes by sign: positive is red, negative green and zero gray. setChangeText adds
 * a percent label through NumberFormatter, and setChangeTexts colors a second view alongside it.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.widget.TextView;

import com.pelvodor.stock.R;

/**
 * 涨跌颜色：涨红、跌绿、平灰
 */
public class StockColors {

    /**
     * 只按 change 的正负给 view 着色，文字不变
     */
    public static void setChangeColor(Context context, double change, TextView view) {
        int colorId;
        if (change > 0) {
            colorId = R.color.stock_red;
        } else if (change < 0) {
            colorId = R.color.stock_green;
        } else {
            colorId = R.color.stock_gray;
        }
        view.setTextColor(context.getResources().getColor(colorId));
    }

    /**
     * change 为百分数，显示成 "+1.23%"、"-1.23%" 或 "0.00%" 并着色
     */
    public static void setChangeText(Context context, double change, TextView view) {
        // change is already a percentage and is not multiplied, so 1.234 shows as "+1.23%".
        String text = NumberFormatter.getInstance().format(change) + "%";
        // Only positive values get a "+"; negatives already carry "-" from the formatter, and zero
        // shows "0.00%".
        view.setText(change > 0 ? "+" + text : text);
        setChangeColor(context, change, view);
    }

    /**
     * labelView（如现价）只着色，changeView 显示涨跌幅并着色
     */
    public static void setChangeTexts(Context context, double change, TextView labelView, TextView changeView) {
        setChangeColor(context, change, labelView);
        setChangeText(context, change, changeView);
    }
}
