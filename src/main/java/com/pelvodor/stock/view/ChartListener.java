/*
 * Two-method callback that pairs a selected KLinePoint with its PieSliceInfo volume and reports
 * crosshair visibility.
 */
package com.pelvodor.stock.view;

/**
 * 分时图的点选回调：按住图表时报告手指下的价格点和成交量柱，十字线出现、消失时报告 visible
 */
public interface ChartListener {

    public void onValueSelected(KLinePoint point, PieSliceInfo volume);

    public void onCrosshairVisibilityChanged(boolean visible);
}
