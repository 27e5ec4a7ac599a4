/*
 * Sizes and positions the main kline chart's indicator bars before drawing. Spacing comes from the
 * density: 160 gives 10, 320 and 240 give 20, and any other gives 25. The six MA labels are set to
 * the spacing minus 5 px, and the label column is made as wide as the chart's left stroke. Both MA
 * bars are shifted just right of the chart's left edge. They become visible only once the chart
 * reports a positive upper-chart bottom. The listener stays attached, so this repeats on each
 * pre-draw.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class VolumeMarginPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final int density;
    private final SingleStockActivity activity;

    VolumeMarginPreDrawListener(SingleStockActivity activity, int density) {
        this.activity = activity;
        this.density = density;
    }

    @Override
    public boolean onPreDraw() {
        // textSize is read back from getSpacing after each update, so a spacing of 25 gives 20 px
        // labels.
        float textSize = 0;
        if (density == DisplayMetrics.DENSITY_MEDIUM) {
            activity.klineChart.updateSpacing(10);
            textSize = activity.klineChart.getSpacing() - 5;
        } else if (density == DisplayMetrics.DENSITY_XHIGH) {
            activity.klineChart.updateSpacing(20);
            textSize = activity.klineChart.getSpacing() - 5;
        } else if (density == DisplayMetrics.DENSITY_HIGH) {
            activity.klineChart.updateSpacing(20);
            textSize = activity.klineChart.getSpacing() - 5;
        } else {
            activity.klineChart.updateSpacing(25);
            textSize = activity.klineChart.getSpacing() - 5;
        }
        // COMPLEX_UNIT_PX sets raw pixels, so the labels track chart spacing rather than the
        // user's font scale.
        activity.ma5Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.ma10Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.ma20Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.volumeMa5Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.volumeMa10Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.volumeMa20Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        ViewGroup.LayoutParams labelLayoutParams = activity.kLabelLayout.getLayoutParams();
        // The cast drops the fraction, so a left stroke of 38.6 gives a 38 px column.
        labelLayoutParams.width = (int) activity.klineChart.getStrokeLeft();
        activity.kLabelLayout.setLayoutParams(labelLayoutParams);

        // ma5Label must sit in a LinearLayout and volumeMaLayout in a FrameLayout. Otherwise
        // these casts throw ClassCastException.
        LinearLayout.LayoutParams lineWidthLayoutParams = (LinearLayout.LayoutParams) activity.ma5Label.getLayoutParams();

        // Left margin = strokeLeft + strokeWidth / 2 + 2. For example, 40 + 6 / 2 + 2 = 45 px.
        lineWidthLayoutParams.setMargins((int) (activity.klineChart.getStrokeLeft() + activity.klineChart.getStrokeWidth() / 2 + 2), 0, 0, 0);
        activity.ma5Label.setLayoutParams(lineWidthLayoutParams);

        // Top margin = |upChartBottom| + maLayout's measured height, which places the volume bar
        // below the upper chart and its indicator bar.
        FrameLayout.LayoutParams upLineWidthLayoutParams = (FrameLayout.LayoutParams) activity.volumeMaLayout.getLayoutParams();
        upLineWidthLayoutParams.setMargins((int) (activity.klineChart.getStrokeLeft() + activity.klineChart.getStrokeWidth() / 2 + 2), (int) Math.abs(activity.klineChart.getUpChartBottom()) + activity.maLayout.getMeasuredHeight(), 0, 0);
        activity.volumeMaLayout.setLayoutParams(upLineWidthLayoutParams);
        // While upChartBottom is 0 or negative, both bars keep their earlier visibility, because
        // nothing here hides them.
        if (activity.klineChart.getUpChartBottom() > 0) {
            activity.maLayout.setVisibility(View.VISIBLE);
            activity.volumeMaLayout.setVisibility(View.VISIBLE);
        }

        return true;
    }
}
