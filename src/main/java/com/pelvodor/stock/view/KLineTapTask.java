/*
 * Runs a tap hit test on a KLineChartView by reading and writing its package-visible fields
 * directly. Unless the chart is moving or zooming, it walks the visible candles and places the
 * crosshair at the first candle whose slot contains touchX. It then formats the low price as the
 * crosshair text, notifies the listener and asks for a redraw. Afterwards it switches the chart
 * into cross touch mode, whether or not a candle was hit.
 */
package com.pelvodor.stock.view;

import com.pelvodor.stock.util.NumberFormatter;

// Task for handling tap on K Line
class KLineTapTask implements Runnable{
    final KLineChartView chart;

    KLineTapTask(KLineChartView chart){
        this.chart = chart;
    }
    @Override
    public void run() {
        if(!chart.isMoving && !chart.isZooming) {
            //get user touch area
            if (chart.kLineData != null && chart.kLineData.size() > 0) {
                float startX = chart.getStrokeWidth() + chart.getStrokeLeft();

                // Scans from startIndex for at most visibleCount candles, stopping early at the
                // end of the data.
                for (int i = chart.startIndex; i < chart.kLineData.size() && i < chart.visibleCount + chart.startIndex; i++) {
                    KLinePoint point = chart.kLineData.get(i);
                    // A price maps to a y value by measuring (value - minValue) * yScale pixels up
                    // from chartBottom.
                    float startY = chart.chartBottom - ((float) point.getPrice() - chart.minValue) * chart.yScale;
                    float lowY = chart.chartBottom - ((float) point.getLow() - chart.minValue) * chart.yScale;

                    // Each slot is candleWidth wide from the stroke offset, and endX stops a
                    // quarter candle short of the slot's end. Example: offset 10, candleWidth 20,
                    // startIndex 0, i 1 gives startX 30 and endX 45, so touches between 30 and 50
                    // hit, and crossX becomes 37.5.
                    float endX = chart.getStrokeWidth() + chart.getStrokeLeft() + (chart.candleWidth * (i - chart.startIndex + 1) - chart.candleWidth * 0.25f);

                    // The second test also accepts a touch right of endX, but only when startIndex
                    // is 0 and i is the last item.
                    if ((chart.touchX > startX && chart.touchX < endX + chart.candleWidth * 0.25f) || (chart.touchX > endX && i - chart.startIndex + 1 == chart.kLineData.size())) {
                        chart.showCross = true;

                        chart.crossX = startX + (endX - startX) / 2;
                        // Every branch ends with the low price's y, because in the equal case
                        // startY equals lowY.
                        if (startY < lowY) {
                            chart.crossY = lowY;

                        } else if (startY > lowY) {
                            chart.crossY = lowY;

                        } else {
                            chart.crossY = startY;
                        }

                        chart.crossPriceText = NumberFormatter.getInstance().format(NumberFormatter.getInstance().round(point.getLow()));
                        if (chart.listener != null) {
                            chart.listener.onVisibilityChanged(true);
                            chart.listener.onSelected(chart.kLineData, chart.volumeData, i);

                        }
                        // postInvalidate only queues a redraw, and it may be called from any
                        // thread; break keeps the first matching candle.
                        chart.postInvalidate();
                        break;
                    }
                    // The next slot starts at the full end of this one, with no quarter-candle
                    // gap.
                    startX = chart.getStrokeWidth() + chart.getStrokeLeft() + (chart.candleWidth * (i - chart.startIndex + 1));
                }
            }
            chart.longPressed = true;
            chart.touchMode = KLineChartView.TOUCH_CROSS;
        }
    }
}
