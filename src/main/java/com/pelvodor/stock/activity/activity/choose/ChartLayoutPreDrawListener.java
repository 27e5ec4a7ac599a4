package com.pelvodor.stock.activity.activity.choose;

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
        // is applied to secondaryTimeChart instead.
        if (density == 160) {
            activity.secondaryTimeChart.updateSpacing(10);
        } else if (density == 320) {
            activity.secondaryTimeChart.updateSpacing(25);
        } else if (density == 240) {
            activity.secondaryTimeChart.updateSpacing(20);
        } else {
            activity.secondaryTimeChart.updateSpacing(30);
        }

        // Read getStrokeLeft() only after updateSpacing, so the panel width matches the new
        // spacing.
        ViewGroup.LayoutParams emptyLayoutParams = activity.secondaryTimeChartInfoPanel.getLayoutParams();
        emptyLayoutParams.width = (int) activity.secondaryTimeChart.getStrokeLeft();
        activity.secondaryTimeChartInfoPanel.setLayoutParams(emptyLayoutParams);

        activity.secondaryTimeChart.setRequestedOrientations(activity);

        return true;
    }
}
