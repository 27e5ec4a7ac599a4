/*
 * Runs before each draw of the main time chart. It sets timeChart's spacing from the screen
 * density and makes volumeChartLayout as wide as the chart's left stroke. It then passes the
 * activity to the chart and returns true, so drawing continues.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class ChartWidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final int density;
    private final SingleStockActivity activity;

    ChartWidthPreDrawListener(SingleStockActivity activity, int density) {
        this.activity = activity;
        this.density = density;
    }

    @Override
    public boolean onPreDraw() {
        // Density 160 gives spacing 10, 320 gives 25 and 240 gives 20. Any other density, such as
        // 480, falls through to 30.
        if (density == DisplayMetrics.DENSITY_MEDIUM) {
            activity.timeChart.updateSpacing(10);
        } else if (density == DisplayMetrics.DENSITY_XHIGH) {
            activity.timeChart.updateSpacing(25);
        } else if (density == DisplayMetrics.DENSITY_HIGH) {
            activity.timeChart.updateSpacing(20);
        } else {
            activity.timeChart.updateSpacing(30);
        }

        ViewGroup.LayoutParams layoutParams = activity.volumeChartLayout.getLayoutParams();
        layoutParams.width = (int) activity.timeChart.getStrokeLeft();
        activity.volumeChartLayout.setLayoutParams(layoutParams);

        activity.timeChart.setOrientationActivity(activity);

        return true;
    }
}
