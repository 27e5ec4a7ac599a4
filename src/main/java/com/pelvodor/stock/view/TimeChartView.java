/*
 * Draws an intraday chart in two framed areas: prices in the top two thirds of the height above a
 * time-label row that is spacing pixels high, and volume bars below that row. setData stores the
 * points, the day's high and low and the previous close. onDraw maps each minute index to an x
 * slot and each price to a y on a scale that is symmetric about the previous close. onDraw also
 * stores chartBottom, volumeTop, slotWidth and leftPadding, which selectAt reuses to turn a touch
 * x back into a minute index. The gesture detector and onTouchEvent share showCross: a long press
 * turns it on, moves update the index, and lifting the finger clears it.
 */
package com.pelvodor.stock.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.pelvodor.stock.R;
import com.pelvodor.stock.util.NumberFormatter;

import java.util.List;

/**
 * 分时图。上部画现价线和均价线，纵轴以昨收为中线上下对称，左侧标价格、右侧标涨跌幅；
 * 下部画每分钟的成交量柱。KLinePoint 的 low 为现价、volume 为均价，PieSliceInfo 的 angle
 * 为成交量、color 为柱子颜色、index 为时间。长按出现十字线并通过 ChartListener 报告手指下的点，
 * 双击切到横屏。
 */
public class TimeChartView extends View {

    private List<KLinePoint> points;
    private List<PieSliceInfo> volumes;
    private float maxPrice;
    private float minPrice;
    private float previousClose;
    private int maxCount;
    private ChartListener listener;
    private Activity activity;
    private boolean showCross;
    private int crossIndex;
    private boolean autoLeftPadding;
    private float leftPadding;
    /**
     * Height in pixels of the time-label row between the two frames; onDraw subtracts it before
     * splitting the rest of the height.
     */
    private int spacing = 20;
    private final float strokeWidth;
    private final float axisTextSize;
    private float chartBottom;
    private float volumeTop;
    private float slotWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final int riseColor;
    private final int fallColor;
    private final int flatColor;
    private final int lineColor;

    public TimeChartView(Context context) {
        this(context, null);
    }

    public TimeChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // One density-independent pixel, used both as the stroke width and as the inset of every
        // frame edge.
        strokeWidth = getResources().getDisplayMetrics().density;
        axisTextSize = 10 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(axisTextSize);
        // Starting width of the price labels, sized for a seven-character label;
        // setAutoLeftPadding(true) makes onDraw refit it to the actual top label.
        leftPadding = strokeWidth + 6 + paint.measureText("0000.00");
        riseColor = getResources().getColor(R.color.stock_red);
        fallColor = getResources().getColor(R.color.stock_green);
        flatColor = getResources().getColor(R.color.stock_gray);
        lineColor = getResources().getColor(R.color.stock_line_color);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Stops ancestors from intercepting the drag that follows, so finger moves keep
                // reaching onTouchEvent and can move the crosshair.
                getParent().requestDisallowInterceptTouchEvent(true);
                selectAt(e.getX());
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Only a portrait screen is switched; in landscape a double tap changes nothing
                // but is still consumed.
                if (activity != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                return true;
            }
        });
    }

    /**
     * high、low 为当天最高、最低价，count 为一天的分钟数（0 表示 241 分钟，09:30–11:30 加 13:00–15:00）
     */
    public void setData(List<KLinePoint> points, float high, float low, List<PieSliceInfo> volumes,
                        int count, float previousClose) {
        this.points = points;
        this.volumes = volumes;
        this.maxPrice = high;
        this.minPrice = low;
        // A zero or negative count falls back to 241 slots.
        this.maxCount = count > 0 ? count : 241;
        this.previousClose = previousClose;
        invalidate();
    }

    public void setOnTimeListener(ChartListener listener) {
        this.listener = listener;
    }

    /**
     * 双击图表时由它切到横屏
     */
    public void setOrientationActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAutoLeftPadding(boolean autoLeftPadding) {
        this.autoLeftPadding = autoLeftPadding;
    }

    /**
     * spacing 是分时线与成交量之间时间标签行的高度
     */
    public void updateSpacing(int spacing) {
        if (this.spacing != spacing) {
            this.spacing = spacing;
            invalidate();
        }
    }

    public float getStrokeLeft() {
        return leftPadding;
    }

    public boolean getIsShowCross() {
        return showCross;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With height 320 and spacing 20, chartBottom is 200, the label row spans 200 to 220, and
        // the bars fill 220 down to the bottom less one stroke.
        chartBottom = (getHeight() - spacing) * 2f / 3f;
        volumeTop = chartBottom + spacing;
        float volumeBottom = getHeight() - strokeWidth;
        // 以昨收为中线，上下取离昨收较远的一边
        float range = Math.max(Math.abs(maxPrice - previousClose), Math.abs(minPrice - previousClose));
        // On a flat day the axis height would be zero and yScale would divide by it, so range
        // becomes 1% of the close, or 0.01 when the close is not positive.
        if (range == 0) {
            range = previousClose > 0 ? previousClose * 0.01f : 0.01f;
        }
        // Example: a previous close of 10, a high of 10.5 and a low of 9.8 give a range of 0.5, so
        // the axis runs from 9.5 to 10.5 with the close on the middle line.
        float top = previousClose + range;
        float bottom = previousClose - range;
        String topText = NumberFormatter.getInstance().format(top);
        if (autoLeftPadding) {
            // Recomputed on each draw from the top label, and selectAt reads the same field, so
            // touches map to the layout that was last drawn.
            leftPadding = strokeWidth + 6 + paint.measureText(topText);
        }
        float left = leftPadding;
        float right = getWidth() - strokeWidth;
        // maxCount minutes have maxCount - 1 gaps, so minute 0 sits on the left edge and the last
        // minute on the right edge.
        slotWidth = (right - left) / (maxCount - 1);
        // Pixels per price unit over the frame height below the top stroke.
        float yScale = (chartBottom - strokeWidth) / (top - bottom);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.LTGRAY);
        // The frames and center lines are drawn before the empty-data check, so an empty chart
        // still shows its grid.
        canvas.drawRect(left, strokeWidth, right, chartBottom, paint);
        canvas.drawLine(left, (strokeWidth + chartBottom) / 2, right, (strokeWidth + chartBottom) / 2, paint);
        canvas.drawLine((left + right) / 2, strokeWidth, (left + right) / 2, chartBottom, paint);
        canvas.drawRect(left, volumeTop, right, volumeBottom, paint);

        if (points == null || points.isEmpty()) {
            return;
        }
        // 价格、涨跌幅、时间标签
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(riseColor);
        canvas.drawText(topText, left - 3, strokeWidth + axisTextSize, paint);
        canvas.drawText(NumberFormatter.getInstance().format(range / previousClose * 100) + "%", right - 2, strokeWidth + axisTextSize, paint);
        paint.setColor(flatColor);
        canvas.drawText(NumberFormatter.getInstance().format(previousClose), left - 3, (strokeWidth + chartBottom + axisTextSize) / 2, paint);
        paint.setColor(fallColor);
        canvas.drawText(NumberFormatter.getInstance().format(bottom), left - 3, chartBottom, paint);
        canvas.drawText("-" + NumberFormatter.getInstance().format(range / previousClose * 100) + "%", right - 2, chartBottom - 2, paint);
        paint.setColor(Color.GRAY);
        canvas.drawText("15:00", right, chartBottom + axisTextSize + 2, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("11:30/13:00", (left + right) / 2, chartBottom + axisTextSize + 2, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("09:30", left, chartBottom + axisTextSize + 2, paint);

        float maxVolume = 0;
        for (PieSliceInfo volume : volumes) {
            maxVolume = Math.max(maxVolume, (float) volume.getAngle());
        }
        // Bar heights are relative to the largest volume; the maxVolume > 0 condition skips every
        // bar when all volumes are zero.
        for (int i = 0; i < volumes.size() && maxVolume > 0; i++) {
            float x = left + slotWidth * i;
            float height = (volumeBottom - volumeTop) * (float) volumes.get(i).getAngle() / maxVolume;
            paint.setColor(volumes.get(i).getColor());
            // Each bar spans 60% of a slot centered on its x, plus one pixel, so bars stay visible
            // when slots are narrow.
            canvas.drawRect(x - slotWidth * 0.3f, volumeBottom - height, x + slotWidth * 0.3f + 1, volumeBottom, paint);
        }
        paint.setStrokeWidth(strokeWidth);
        // Starts at 1 because each step draws the segment from the previous minute to this one:
        // the price line from low and the average line from volume.
        for (int i = 1; i < points.size(); i++) {
            float x0 = left + slotWidth * (i - 1);
            float x1 = left + slotWidth * i;
            paint.setColor(lineColor);
            canvas.drawLine(x0, chartBottom - ((float) points.get(i - 1).getLow() - bottom) * yScale,
                    x1, chartBottom - ((float) points.get(i).getLow() - bottom) * yScale, paint);
            paint.setColor(Color.rgb(0xF5, 0xA6, 0x23));
            canvas.drawLine(x0, chartBottom - ((float) points.get(i - 1).getVolume() - bottom) * yScale,
                    x1, chartBottom - ((float) points.get(i).getVolume() - bottom) * yScale, paint);
        }
        // The index bound guards against data replaced by a shorter list after the crosshair was
        // placed.
        if (showCross && crossIndex < points.size()) {
            float x = left + slotWidth * crossIndex;
            float y = chartBottom - ((float) points.get(crossIndex).getLow() - bottom) * yScale;
            paint.setColor(Color.DKGRAY);
            canvas.drawLine(x, strokeWidth, x, volumeBottom, paint);
            canvas.drawLine(left, y, right, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first; returning true below keeps the whole gesture in
        // this view.
        gestureDetector.onTouchEvent(event);
        // Moves and lifts matter only while the crosshair is shown, that is, after a long press.
        if (showCross) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    selectAt(event.getX());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    showCross = false;
                    if (listener != null) {
                        listener.onCrosshairVisibilityChanged(false);
                    }
                    invalidate();
                    break;
            }
        }
        return true;
    }

    /**
     * 取离 x 最近的一分钟，画十字线并回调
     */
    private void selectAt(float x) {
        // slotWidth is 0 until the first onDraw, so touches before that are ignored.
        if (points == null || points.isEmpty() || slotWidth <= 0) {
            return;
        }
        // Takes the nearest slot, clamped to the data: with leftPadding 50 and slotWidth 2, x = 57
        // gives 3.5, which rounds to 4. A touch left of the chart gives 0, and one past the last
        // point gives the last index.
        int index = Math.round((x - leftPadding) / slotWidth);
        crossIndex = Math.max(0, Math.min(index, points.size() - 1));
        boolean wasShown = showCross;
        showCross = true;
        if (listener != null) {
            // The visibility callback fires only when the crosshair goes from hidden to shown,
            // while onValueSelected fires on every call with the point and the volume at the same
            // index.
            if (!wasShown) {
                listener.onCrosshairVisibilityChanged(true);
            }
            listener.onValueSelected(points.get(crossIndex), volumes.get(crossIndex));
        }
        invalidate();
    }
}
