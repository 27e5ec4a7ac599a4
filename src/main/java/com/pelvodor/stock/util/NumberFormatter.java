/*
 * Formats stock figures through one lazily created shared instance whose two DecimalFormat objects
 * use Locale.ROOT symbols and HALF_UP rounding. The price, rate, decimal and number overloads
 * funnel into format. The volume, unit, float, large-number and plain overloads funnel into
 * formatAmount, which picks a 万 or 亿 scale by magnitude. The methods that touch a DecimalFormat
 * are synchronized on the instance because those objects keep mutable state. The string overloads
 * parse with Double.parseDouble first and throw on non-numeric text.
 */
package com.pelvodor.stock.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 行情数字的显示格式。价格、比例一律两位小数（"0.00"），成交量、金额超过一万时
 * 换算成"万"、超过一亿时换算成"亿"。格式化结果都是不带千分位的纯数字，可以再解析回来。
 */
public class NumberFormatter {

    private static NumberFormatter instance;

    /**
     * Locale.ROOT fixes the decimal point as '.', so results parse back with Double.parseDouble,
     * which round relies on.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
    private final DecimalFormat integerFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ROOT));

    private NumberFormatter() {
        // HALF_UP replaces DecimalFormat's default HALF_EVEN, so an exact half such as 0.125 gives
        // "0.13" and 24.5 gives "25".
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        integerFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    /**
     * Being synchronized keeps two first callers from each creating a separate instance.
     */
    public static synchronized NumberFormatter getInstance() {
        if (instance == null) {
            instance = new NumberFormatter();
        }
        return instance;
    }

    /**
     * 两位小数，例如 12.345 得到 "12.35"，0 得到 "0.00"
     */
    public synchronized String format(double value) {
        return decimalFormat.format(value);
    }

    public String format(String value) {
        return format(Double.parseDouble(value));
    }

    public String formatDecimal(double value) {
        return format(value);
    }

    public String formatDecimal(String value) {
        return format(Double.parseDouble(value));
    }

    public String formatNumber(double value) {
        return format(value);
    }

    public String formatNumber(String value) {
        return format(Double.parseDouble(value));
    }

    public String formatPrice(double value) {
        return format(value);
    }

    public String formatPrice(String value) {
        return format(Double.parseDouble(value));
    }

    public String formatRate(double value) {
        return format(value);
    }

    /**
     * 四舍五入到整数，例如 24.6 得到 "25"
     */
    public synchronized String formatInteger(double value) {
        return integerFormat.format(value);
    }

    /**
     * 日期、时间这类整数原样转成字符串，例如 20160105 得到 "20160105"
     */
    public String formatDateInt(int value) {
        return String.valueOf(value);
    }

    public String formatAmount(int value) {
        return String.valueOf(value);
    }

    /**
     * 成交量、金额：不足一万取整数（0 得到 "0"），否则两位小数加"万"或"亿"，
     * 例如 12345 得到 "1.23万"，250000000 得到 "2.50亿"
     */
    public String formatAmount(double value) {
        return formatAmount(value, false);
    }

    /**
     * keepDecimals 为 true 时，不足一万的数也保留两位小数
     */
    public String formatAmount(double value, boolean keepDecimals) {
        double abs = Math.abs(value);
        // The thresholds test the absolute value so losses scale too: -25000 gives "-2.50万", and
        // exactly 100000000 is already "1.00亿".
        if (abs >= 100000000) {
            return format(value / 100000000) + "亿";
        } else if (abs >= 10000) {
            return format(value / 10000) + "万";
        }
        // Below 10000 no unit is added, so 9999.5 rounds up to "10000" without 万, while 10000
        // itself gives "1.00万".
        return keepDecimals ? format(value) : formatInteger(value);
    }

    public String formatAmount(String value) {
        return formatAmount(Double.parseDouble(value));
    }

    public String formatVolume(String value) {
        return formatAmount(Double.parseDouble(value));
    }

    public String formatVolume(double value, boolean keepDecimals) {
        return formatAmount(value, keepDecimals);
    }

    public String formatWithUnit(double value, boolean keepDecimals) {
        return formatAmount(value, keepDecimals);
    }

    public String formatFloat(double value, boolean keepDecimals) {
        return formatAmount(value, keepDecimals);
    }

    public String formatLargeNumber(double value) {
        return formatAmount(value);
    }

    public String formatPlain(double value) {
        return formatAmount(value);
    }

    /**
     * 成交明细的时间：纯数字时补足偶数位后每两位加冒号，例如 "93012" 得到 "09:30:12"
     */
    public String formatTime(String time) {
        if (time.indexOf(':') >= 0) {
            return time;
        }
        // An odd length gets a leading zero so the digit pairs line up: "930" becomes "0930" and
        // then "09:30". An empty string gives "".
        String digits = time.length() % 2 == 1 ? "0" + time : time;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i += 2) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(digits, i, i + 2);
        }
        return sb.toString();
    }

    /**
     * 两位小数四舍五入后的数值
     */
    public double round(double value) {
        // Round-trips through the two-decimal text, so 2.346 gives 2.35; this depends on the '.'
        // separator fixed by Locale.ROOT.
        return Double.parseDouble(format(value));
    }

    public String roundValue(double value) {
        return format(value);
    }

    public double toDouble(String value) {
        return Double.parseDouble(value);
    }

    public double parseDouble(String value) {
        return Double.parseDouble(value);
    }

    public double parseNumber(String value) {
        return Double.parseDouble(value);
    }

    public double parseValue(String value) {
        return Double.parseDouble(value);
    }

    public float parseFloat(CharSequence value) {
        return Float.parseFloat(value.toString());
    }

    public long parseAmount(String value) {
        // The cast truncates toward zero, so "12.9" gives 12 and "-12.9" gives -12.
        return (long) Double.parseDouble(value);
    }

    /**
     * 控件的 tag 转成字符串，没有 tag 时得到 ""
     */
    public String parseText(Object tag) {
        return tag == null ? "" : tag.toString();
    }
}
