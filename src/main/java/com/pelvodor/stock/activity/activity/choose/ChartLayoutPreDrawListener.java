/*
 * Runs before each draw of the inline time chart. It first sets the chart's spacing from the
 * screen density. It then widens volumeChartLayoutInline to the chart's left stroke offset, so the
 * label column lines up with the plot, and hands the activity to the chart. Returning true lets
 * the draw go ahead. Nothing in onPreDraw removes the listener, so this work repeats on every
 * pre-draw pass while it stays registered.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class ChartLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final int density;
    private final SingleStockActivity activity;

    ChartLayoutPreDrawListener(SingleStockActivity activity, int density) {
        this.activity = activity;
        this.density = density;
    }

    @Override
    public boolean onPreDraw() {
        // Same density table as the main time chart: 160→10, 320→25, 240→20, anything else 30. It
        // is applied to timeChartInline instead.
        if (density == DisplayMetrics.DENSITY_MEDIUM) {
            activity.timeChartInline.updateSpacing(10);
        } else if (density == DisplayMetrics.DENSITY_XHIGH) {
            activity.timeChartInline.updateSpacing(25);
        } else if (density == DisplayMetrics.DENSITY_HIGH) {
            activity.timeChartInline.updateSpacing(20);
        } else {
            activity.timeChartInline.updateSpacing(30);
        }

        ViewGroup.LayoutParams labelLayoutParams = activity.volumeChartLayoutInline.getLayoutParams();
        // The cast truncates the float offset, so a left stroke of 42.7 gives a 42 px label
        // column.
        labelLayoutParams.width = (int) activity.timeChartInline.getStrokeLeft();
        activity.volumeChartLayoutInline.setLayoutParams(labelLayoutParams);

        activity.timeChartInline.setOrientationActivity(activity);

        return true;
    }
}
