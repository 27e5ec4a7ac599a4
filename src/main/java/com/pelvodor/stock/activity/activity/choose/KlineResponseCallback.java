/*
 * Parses a kline response into the activity's item lists and then passes the list on. The body is
 * a JSON array of strings. splitFields splits each string into a "date time" field followed by
 * seven values. pageType picks the target. Type 1 is minute data, handled as live or delayed by
 * comparing each row's date with dateTimeParts[0]. Types 0, -1, -2 and -3 append to
 * dailyKlineItems, weeklyKlineItems, monthlyKlineItems and yearlyKlineItems, keyed by yyyyMMdd,
 * and hand that list to handleKlineResponse. pageSize and endTime from the constructor decide
 * whether minute rows are appended or overwritten.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.util.Log;

import com.pelvodor.stock.model.ItemKlineTime;
import com.pelvodor.stock.callback.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;

class KlineResponseCallback implements ResultCallback {

    private final int pageType;
    private final int pageSize;
    private final String endTime;
    private final SingleStockActivity activity;

    KlineResponseCallback(SingleStockActivity activity, int pageType, int pageSize, String endTime) {
        this.activity = activity;
        this.pageType = pageType;
        this.pageSize = pageSize;
        this.endTime = endTime;
    }

    @Override
    public void onFailure(int statusCode, String error_msg, Throwable t) {

    }

    @Override
    public boolean onResult(int statusCode, String responseString, String userTag) {
        Log.i("===========Kline", responseString);
        // The raw body is stored in klineKey before parsing, so it stays set even when the JSON
        // turns out to be malformed.
        activity.klineKey = responseString;
        try {
            activity.klineJson = new JSONArray(activity.klineKey);
            if (1 == pageType) {
                // For minute pages, the date part of the first row becomes firstKlineDate. An
                // empty array makes get(0) throw JSONException, which the catch below handles.
                String[] firstDateTime = activity.splitFields((String) activity.klineJson.get(0))[0].split(" ");
                activity.firstKlineDate = firstDateTime[0];
            }
            for (int i = 0; i < activity.klineJson.length(); i++) {

                // Each element is cast to String. A non-string element throws ClassCastException,
                // which this catch does not handle.
                String[] fields = activity.splitFields((String) activity.klineJson.get(i));
                activity.klineDateTime = fields[0].split(" ");
                // klineDateTime[0] 日期, klineDateTime[1] 时间
                String[] dateParts = activity.klineDateTime[0].split("-");
                // The first field must look like "yyyy-MM-dd HH:mm". Without the space or the
                // colon, klineDateTime[1] or timeParts[1] is out of range.
                String[] timeParts = activity.klineDateTime[1].split(":");

                // lastEndDate is set only for non-minute pages, from the last row.
                if (i == activity.klineJson.length() - 1 && 1 != pageType)
                    activity.lastEndDate = fields[0];//最后一个时间

                if (1 == pageType) {
                    // kDate joins the hour and minute digits, so "09" and "31" give "0931", which
                    // parseInt turns into 931.
                    int kDate = Integer.parseInt(timeParts[0] + timeParts[1]);
                    if (activity.dateTimeParts[0].equals(activity.klineDateTime[0])) {//实时
                        // Only rows dated dateTimeParts[0] count as live. pageSize 50 appends
                        // every row. pageSize 2 rewrites the tail of the list.
                        if (pageSize == 50) {
                            activity.minuteKlineItems.add(new ItemKlineTime(kDate, fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]));
                        } else if (pageSize == 2) {
                            if (endTime.equals("15:00")) {//如果轮询到的收盘数据则替换
                                if (i == 0) {
                                    // Needs minuteKlineItems to be non-empty, because with size 0
                                    // the index is -1 and set throws IndexOutOfBoundsException.
                                    activity.minuteKlineItems.set(activity.minuteKlineItems.size() - 1, new ItemKlineTime(kDate, fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]));
                                }
                            } else {
                                // Row 0 comes first in the loop. With items [a, b], row 0 is
                                // appended, giving [a, b, r0], and then row 1 overwrites index 1,
                                // giving [a, r1, r0].
                                if (i == 1) {
                                    activity.minuteKlineItems.set(activity.minuteKlineItems.size() - 2, new ItemKlineTime(kDate, fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]));
                                } else if (i == 0) {
                                    activity.minuteKlineItems.add(new ItemKlineTime(kDate, fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]));
                                }
                            }
                        }

                        activity.klineDataState = "current_time"; //标记Kline走势参数量状态（current_time表明参数量是实时的,其它为是历史数据）
                    }
                    // Once klineDataState is "current_time", this block is skipped for the rest of
                    // the response. Delayed rows stop both refresh loops and keep only rows dated
                    // firstKlineDate.
                    if (!("current_time".equals(activity.klineDataState)) && !(activity.dateTimeParts[0].equals(activity.klineDateTime[0]))) {//延时
                        activity.uiHandler.removeCallbacks(activity.priceRefreshTask);
                        activity.marketHandler.removeCallbacks(activity.marketRefreshTask);

                        if (activity.firstKlineDate.equals(activity.klineDateTime[0])) {
                            activity.minuteKlineItems.add(new ItemKlineTime(kDate, fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]));
                        }
                    }
                } else if (pageType == 0 && activity.klineJson.length() != 0) {
                    // The year, month and day strings are concatenated before parsing, so
                    // zero-padded parts give an eight-digit yyyyMMdd int.
                    int kDate = Integer.parseInt(dateParts[0] + dateParts[1] + dateParts[2]);
                    activity.dailyKlineItems.add(new ItemKlineTime(kDate, fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]));
                } else if (-1 == pageType && activity.klineJson.length() != 0) {
                    int kDate = Integer.parseInt(dateParts[0] + dateParts[1] + dateParts[2]);
                    activity.weeklyKlineItems.add(new ItemKlineTime(kDate, fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]));
                } else if (-2 == pageType && activity.klineJson.length() != 0) {
                    int kDate = Integer.parseInt(dateParts[0] + dateParts[1] + dateParts[2]);
                    activity.monthlyKlineItems.add(new ItemKlineTime(kDate, fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]));
                } else if (-3 == pageType && activity.klineJson.length() != 0) {
                    int kDate = Integer.parseInt(dateParts[0] + dateParts[1] + dateParts[2]);
                    activity.yearlyKlineItems.add(new ItemKlineTime(kDate, fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]));
                }
            }

            // pageSize 50 hands off to loadMinuteKlineHistory. pageSize 2 calls buildTimeData once
            // per element of minuteKlineItems. Other sizes do nothing further.
            if (1 == pageType) {
                if (pageSize == 50) {
                    activity.loadMinuteKlineHistory();
                } else if (pageSize == 2) {
                    for (int i = 0; i < activity.minuteKlineItems.size(); i++) {
                        activity.buildTimeData();
                    }
                }
            } else if (pageType == 0) {
                activity.handleKlineResponse(activity.dailyKlineItems, 0);
            } else if (-1 == pageType) {
                activity.handleKlineResponse(activity.weeklyKlineItems, -1);
            } else if (-2 == pageType) {
                activity.handleKlineResponse(activity.monthlyKlineItems, -2);
            } else if (-3 == pageType) {
                activity.handleKlineResponse(activity.yearlyKlineItems, -3);
            }
        } catch (JSONException e) {
            // Rows parsed before the failing element stay in their lists. The hand-off to
            // loadMinuteKlineHistory, buildTimeData or handleKlineResponse is skipped.
            e.printStackTrace();
        }
        return false;
    }
}
