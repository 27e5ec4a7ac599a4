/*
 * Draws a candlestick chart over a volume histogram from two index-aligned lists, showing
 * visibleCount items starting at startIndex. onDraw recomputes the layout and the price range of
 * the visible window on each frame. It stores minValue, yScale, chartBottom and candleWidth, which
 * priceY and the drag handling then read. onTouchEvent switches between drag, zoom and crosshair
 * modes; drag and zoom only change startIndex and visibleCount and then invalidate. A KLineTapTask
 * built with this view is posted for the long press, and releasing afterwards hides the crosshair
 * and tells the listener.
 */
package com.pelvodor.stock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.pelvodor.stock.R;
import com.pelvodor.stock.util.NumberFormatter;

import java.util.List;

/**
 * 日K、周K、月K、年K图。上部画蜡烛和三条均线，下部画成交量柱和成交量均线。
 * KLinePoint 的字段按 SingleStockActivity.buildKlineData 的用法取值：price 为开盘价，
 * low 为收盘价，scale 为最高价，offset 为最低价，ma5、bollUpper、bollLower 为 MA5、MA10、MA20，
 * index 为日期；PieSliceInfo 的 angle 为成交量，labelX、labelY、labelRadius 为成交量的三条均线。
 * 横向拖动平移，双指缩放，长按出现十字线并通过 KLineChartListener 报告选中的点（见 KLineTapTask）。
 */
public class KLineChartView extends View {

    /**
     * onTouchEvent assigns TOUCH_DRAG, TOUCH_ZOOM and TOUCH_NONE itself, and only compares against
     * TOUCH_CROSS.
     */
    static final int TOUCH_NONE = 0;
    static final int TOUCH_DRAG = 1;
    static final int TOUCH_ZOOM = 2;
    static final int TOUCH_CROSS = 3;

    /**
     * These fields are package-private, unlike the layout fields below. onDraw reads showCross,
     * crossX, crossY and crossPriceText, but this class never assigns them apart from clearing
     * showCross on release.
     */
    List<KLinePoint> kLineData;
    List<PieSliceInfo> volumeData;
    KLineChartListener listener;
    /**
     * Index of the first drawn item; drag and zoom keep it between 0 and the list size.
     */
    int startIndex;
    /**
     * Window width in items. Zoom keeps it at least 10 and at most the list size, when the list
     * holds more than 10.
     */
    int visibleCount = 50;
    float chartBottom;
    float minValue;
    float yScale;
    float candleWidth;
    float touchX;
    boolean showCross;
    float crossX;
    float crossY;
    String crossPriceText;
    boolean isMoving;
    boolean isZooming;
    boolean longPressed;
    int touchMode = TOUCH_NONE;

    private float strokeWidth;
    private float leftPadding;
    private boolean autoLeftPadding;
    private float axisTextSize;
    private int spacing = 20;
    private float chartTop;
    private float volumeTop;
    private float volumeBottom;
    private float downX;
    private float lastSpan;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final KLineTapTask tapTask = new KLineTapTask(this);
    private final int riseColor;
    private final int fallColor;
    private final int[] maColors;

    public KLineChartView(Context context) {
        this(context, null);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // One dp, used as the line width and as a small margin on the right and inside the frame.
        strokeWidth = getResources().getDisplayMetrics().density;
        axisTextSize = 10 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(axisTextSize);
        // The initial left margin fits an eight-digit label plus the stroke and 6 px; with
        // autoLeftPadding set, onDraw resizes it later.
        leftPadding = strokeWidth + 6 + paint.measureText("19990909");
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        riseColor = getResources().getColor(R.color.stock_red);
        fallColor = getResources().getColor(R.color.stock_green);
        // 与 SingleStockActivity 给 MA5、MA10、MA20 标签用的颜色一致
        maColors = new int[]{getResources().getColor(R.color.simulated_trade_hangings), riseColor, fallColor};
    }

    /**
     * 两个列表按下标一一对应；默认显示最后 visibleCount 根
     */
    public void setData(List<KLinePoint> kLineData, List<PieSliceInfo> volumeData) {
        this.kLineData = kLineData;
        this.volumeData = volumeData;
        // With 120 items the chart shows indexes 70 to 119; with 50 items or fewer, startIndex is
        // 0.
        startIndex = Math.max(0, kLineData.size() - visibleCount);
        invalidate();
    }

    public void setKLineListener(KLineChartListener listener) {
        this.listener = listener;
    }

    /**
     * 为 true 时左边距随价格标签的宽度而定，否则用 setLeftPadding 的值
     */
    public void setAutoLeftPadding(boolean autoLeftPadding) {
        // There is no invalidate here, so the change takes effect on the next draw.
        this.autoLeftPadding = autoLeftPadding;
    }

    public void setLeftPadding(float leftPadding) {
        this.leftPadding = leftPadding;
        invalidate();
    }

    public void setAxisTextSize(float axisTextSize) {
        this.axisTextSize = axisTextSize;
        paint.setTextSize(axisTextSize);
        invalidate();
    }

    public float getTextSize() {
        return axisTextSize;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * 图表边框左侧的 x，左边是价格标签
     */
    public float getStrokeLeft() {
        return leftPadding;
    }

    /**
     * spacing 是顶部均线标签行、K线与成交量之间日期行和成交量均线行的高度
     */
    public void updateSpacing(int spacing) {
        if (this.spacing != spacing) {
            this.spacing = spacing;
            computeBounds();
            invalidate();
        }
    }

    public int getSpacing() {
        return spacing;
    }

    /**
     * K线区域底部的 y
     */
    public float getUpChartBottom() {
        return chartBottom;
    }

    public boolean getIsShowCrossLine() {
        return showCross;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeBounds();
    }

    private void computeBounds() {
        chartTop = spacing;
        // Three spacing rows are reserved, and two thirds of the remaining height go to candles.
        // With height 620 and spacing 20, candles span 20 to about 393, and volume runs from about
        // 433 to the bottom minus one stroke.
        chartBottom = spacing + (getHeight() - 3 * spacing) * 2f / 3f;
        volumeTop = chartBottom + 2 * spacing;
        volumeBottom = getHeight() - strokeWidth;
    }

    private float priceY(double price) {
        // minValue maps to chartBottom and the window maximum to chartTop; the result is only
        // meaningful after onDraw has set minValue and yScale.
        return chartBottom - ((float) price - minValue) * yScale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeBounds();
        // An empty or missing list, or a startIndex past the end after the data shrank, draws only
        // the frame.
        boolean hasData = kLineData != null && startIndex < kLineData.size();
        int end = hasData ? Math.min(kLineData.size(), startIndex + visibleCount) : 0;
        float maxValue = 0;
        float maxVolume = 0;
        if (hasData) {
            maxValue = -Float.MAX_VALUE;
            minValue = Float.MAX_VALUE;
            for (int i = startIndex; i < end; i++) {
                KLinePoint point = kLineData.get(i);
                // The range spans each candle's high (scale) and low (offset), plus any
                // moving-average value above zero. Non-positive averages count as absent both here
                // and in the line drawing.
                maxValue = Math.max(maxValue, point.getScale());
                minValue = Math.min(minValue, point.getOffset());
                for (float ma : new float[]{point.getMa5(), point.getBollUpper(), point.getBollLower()}) {
                    if (ma > 0) {
                        maxValue = Math.max(maxValue, ma);
                        minValue = Math.min(minValue, ma);
                    }
                }
                if (volumeData != null && i < volumeData.size()) {
                    maxVolume = Math.max(maxVolume, (float) volumeData.get(i).getAngle());
                }
            }
            // A flat window, for example every value 10, would leave yScale dividing by zero, so
            // the top is raised to 10.01.
            if (maxValue <= minValue) {
                maxValue = minValue + 0.01f;
            }
            if (autoLeftPadding) {
                // Sized to the wider of the two left labels, the price maximum or the volume
                // maximum, plus the stroke and 6 px.
                leftPadding = strokeWidth + 6 + Math.max(paint.measureText(NumberFormatter.getInstance().format(maxValue)),
                        paint.measureText(NumberFormatter.getInstance().formatAmount(maxVolume)));
            }
            yScale = (chartBottom - chartTop) / (maxValue - minValue);
        }
        float left = leftPadding;
        float right = getWidth() - strokeWidth;
        // Each slot's width comes from the plot width: with width 1000, left 80 and stroke 1, it
        // is (999 - 81) / 50 = 18.36. Fewer items than visibleCount leave the right side empty.
        candleWidth = (right - (strokeWidth + left)) / visibleCount;

        // 边框和中线
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(left, chartTop, right, chartBottom, paint);
        canvas.drawLine(left, (chartTop + chartBottom) / 2, right, (chartTop + chartBottom) / 2, paint);
        canvas.drawRect(left, volumeTop, right, volumeBottom, paint);
        if (!hasData) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        for (int i = startIndex; i < end; i++) {
            KLinePoint point = kLineData.get(i);
            float x0 = strokeWidth + left + candleWidth * (i - startIndex);
            // The body fills three quarters of the slot, and the remaining quarter is the gap to
            // the next candle.
            float x1 = x0 + candleWidth * 0.75f;
            float center = (x0 + x1) / 2;
            // Per the field mapping, low holds the close and price the open, so a close equal to
            // the open counts as a rise and is drawn in riseColor.
            paint.setColor(point.getLow() >= point.getPrice() ? riseColor : fallColor);
            canvas.drawLine(center, priceY(point.getScale()), center, priceY(point.getOffset()), paint);
            float top = Math.min(priceY(point.getPrice()), priceY(point.getLow()));
            float bottom = Math.max(priceY(point.getPrice()), priceY(point.getLow()));
            // The body is at least one stroke tall, so a candle whose open equals its close still
            // shows.
            canvas.drawRect(x0, top, x1, Math.max(bottom, top + strokeWidth), paint);
            if (volumeData != null && i < volumeData.size() && maxVolume > 0) {
                // Bars scale to the largest visible volume, so a volume half that size fills half
                // the volume area.
                float height = (volumeBottom - volumeTop) * (float) volumeData.get(i).getAngle() / maxVolume;
                canvas.drawRect(x0, volumeBottom - height, x1, volumeBottom, paint);
            }
        }

        // 均线
        paint.setStrokeWidth(strokeWidth);
        for (int i = startIndex + 1; i < end; i++) {
            KLinePoint prev = kLineData.get(i - 1);
            KLinePoint point = kLineData.get(i);
            // 0.375 of a slot is the body center, so the lines join candle centers; the loop
            // starts at startIndex + 1 so every segment has a previous point.
            float xPrev = strokeWidth + left + candleWidth * (i - 1 - startIndex + 0.375f);
            float x = xPrev + candleWidth;
            float[] prevMa = {prev.getMa5(), prev.getBollUpper(), prev.getBollLower()};
            float[] ma = {point.getMa5(), point.getBollUpper(), point.getBollLower()};
            for (int k = 0; k < 3; k++) {
                // A segment is skipped unless both ends are above zero, which leaves gaps where an
                // average is absent.
                if (prevMa[k] > 0 && ma[k] > 0) {
                    paint.setColor(maColors[k]);
                    canvas.drawLine(xPrev, priceY(prevMa[k]), x, priceY(ma[k]), paint);
                }
            }
            if (volumeData != null && i < volumeData.size() && maxVolume > 0) {
                PieSliceInfo prevVolume = volumeData.get(i - 1);
                PieSliceInfo volume = volumeData.get(i);
                // The volume averages use the same colors and the same maxVolume scale as the
                // bars, with no above-zero check.
                float[] prevVolumeMa = {prevVolume.getLabelX(), prevVolume.getLabelY(), prevVolume.getLabelRadius()};
                float[] volumeMa = {volume.getLabelX(), volume.getLabelY(), volume.getLabelRadius()};
                float volumeHeight = volumeBottom - volumeTop;
                for (int k = 0; k < 3; k++) {
                    paint.setColor(maColors[k]);
                    canvas.drawLine(xPrev, volumeBottom - volumeHeight * prevVolumeMa[k] / maxVolume,
                            x, volumeBottom - volumeHeight * volumeMa[k] / maxVolume, paint);
                }
            }
        }

        // 左侧价格、成交量标签，K线下方首尾日期
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(NumberFormatter.getInstance().format(maxValue), left - 3, chartTop + axisTextSize, paint);
        canvas.drawText(NumberFormatter.getInstance().format(minValue), left - 3, chartBottom, paint);
        canvas.drawText(NumberFormatter.getInstance().formatAmount(maxVolume), left - 3, volumeTop + axisTextSize, paint);
        // end - 1 is a valid index because hasData means end exceeds startIndex; the last visible
        // date is right-aligned at the right edge.
        canvas.drawText(String.valueOf(kLineData.get(end - 1).getIndex()), right, chartBottom + axisTextSize + 2, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(String.valueOf(kLineData.get(startIndex).getIndex()), left, chartBottom + axisTextSize + 2, paint);

        if (showCross) {
            paint.setColor(Color.DKGRAY);
            // The vertical crosshair line spans both the candle and volume areas, while the
            // horizontal line stays at crossY.
            canvas.drawLine(crossX, chartTop, crossX, volumeBottom, paint);
            canvas.drawLine(left, crossY, right, crossY, paint);
            if (crossPriceText != null) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(crossPriceText, left - 3, crossY + axisTextSize / 2, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = downX = event.getX();
                touchMode = TOUCH_DRAG;
                isMoving = false;
                isZooming = false;
                // If the finger neither moves past touchSlop nor adds a second finger before the
                // long-press timeout, tapTask runs.
                postDelayed(tapTask, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts zooming, unless the crosshair is active, and cancels the
                // pending long press.
                if (event.getPointerCount() == 2 && touchMode != TOUCH_CROSS) {
                    removeCallbacks(tapTask);
                    touchMode = TOUCH_ZOOM;
                    isZooming = true;
                    // Only the horizontal distance between the two fingers counts as the span.
                    lastSpan = Math.abs(event.getX(0) - event.getX(1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_CROSS) {
                    // 十字线随手指移动，列表不再滚动
                    getParent().requestDisallowInterceptTouchEvent(true);
                    touchX = event.getX();
                    // Runs the long-press task directly with the new touchX, so the crosshair
                    // follows the finger.
                    tapTask.run();
                } else if (touchMode == TOUCH_ZOOM && event.getPointerCount() >= 2) {
                    zoom(Math.abs(event.getX(0) - event.getX(1)));
                } else if (touchMode == TOUCH_DRAG) {
                    drag(event.getX());
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (touchMode == TOUCH_ZOOM) {
                    // Lifting one finger ends zooming, and the remaining finger does nothing until
                    // the next down.
                    touchMode = TOUCH_NONE;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(tapTask);
                // longPressed is cleared only here: the crosshair is hidden and the listener is
                // told before redrawing.
                if (longPressed) {
                    longPressed = false;
                    showCross = false;
                    if (listener != null) {
                        listener.onVisibilityChanged(false);
                    }
                    invalidate();
                }
                touchMode = TOUCH_NONE;
                isMoving = false;
                isZooming = false;
                break;
        }
        // Always claims the event, so the whole gesture, including later pointers, comes to this
        // view.
        return true;
    }

    /**
     * 两指距离变大时显示更少的K线，最少 10 根，最多全部
     */
    private void zoom(float span) {
        // Spans under touchSlop, or changes of less than touchSlop since the last step, are
        // ignored to damp jitter.
        if (kLineData == null || span < touchSlop || Math.abs(span - lastSpan) < touchSlop) {
            return;
        }
        // The count scales inversely with the span: 50 items with the span going from 200 to 400
        // gives 25. It is then clamped to between 10 and the larger of the list size and 10.
        int count = Math.round(visibleCount * lastSpan / span);
        count = Math.max(10, Math.min(count, Math.max(10, kLineData.size())));
        // The right edge stays fixed: with startIndex 70, 50 visible and 120 items, end is 120, so
        // 25 items start at 95.
        int end = Math.min(kLineData.size(), startIndex + visibleCount);
        startIndex = Math.max(0, end - count);
        visibleCount = count;
        lastSpan = span;
        invalidate();
    }

    /**
     * 右拖看更早的K线，每移动一根的宽度平移一根
     */
    private void drag(float x) {
        float dx = x - downX;
        if (!isMoving && Math.abs(dx) > touchSlop) {
            isMoving = true;
            removeCallbacks(tapTask);
        }
        if (isMoving && kLineData != null && candleWidth > 0) {
            // Truncates to whole slots and advances downX only by what was used, so leftovers
            // carry into the next move. With a slot of 18 and dx of 40, shift is 2, downX moves 36
            // and 4 px remain.
            int shift = (int) (dx / candleWidth);
            if (shift != 0) {
                // A positive shift, from dragging right, lowers startIndex toward older items.
                // When the list is shorter than visibleCount the upper bound goes negative, and
                // max pins it at 0.
                startIndex = Math.max(0, Math.min(startIndex - shift, kLineData.size() - visibleCount));
                downX += shift * candleWidth;
                invalidate();
            }
        }
    }
}
