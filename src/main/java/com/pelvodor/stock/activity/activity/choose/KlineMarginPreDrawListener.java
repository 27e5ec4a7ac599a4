/*
 * Lays out the inline kline chart's indicator labels before drawing. It sets a spacing from the
 * density and sizes the six MA labels to the spacing minus 5 px. It then makes the label column as
 * wide as the chart's left stroke and shifts ma5LabelInline and volumeMaLayoutInline so they start
 * just right of the chart's left edge. The volume bar is pushed below the upper chart. Both bars
 * are shown only once the chart reports a positive upper-chart bottom.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class KlineMarginPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final int density;
    private final SingleStockActivity activity;

    KlineMarginPreDrawListener(SingleStockActivity activity, int density) {
        this.activity = activity;
        this.density = density;
    }

    @Override
    public boolean onPreDraw() {
        // Each branch reads the spacing back with getSpacing after setting it and subtracts 5, so
        // a spacing of 20 gives 15 px text.
        float textSize = 0;
        if (density == DisplayMetrics.DENSITY_MEDIUM) {
            activity.klineChartInline.updateSpacing(10);
            textSize = activity.klineChartInline.getSpacing() - 5;
        } else if (density == DisplayMetrics.DENSITY_XHIGH) {
            activity.klineChartInline.updateSpacing(20);
            textSize = activity.klineChartInline.getSpacing() - 5;
        } else if (density == DisplayMetrics.DENSITY_HIGH) {
            activity.klineChartInline.updateSpacing(20);
            textSize = activity.klineChartInline.getSpacing() - 5;
        } else {
            activity.klineChartInline.updateSpacing(25);
            textSize = activity.klineChartInline.getSpacing() - 5;
        }
        // COMPLEX_UNIT_PX sets raw pixels, so the label size follows chart spacing and not the
        // user's font scale.
        activity.ma5LabelInline.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.ma10LabelInline.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.ma20LabelInline.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.volumeMa5LabelInline.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.volumeMa10LabelInline.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.volumeMa20LabelInline.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        ViewGroup.LayoutParams labelLayoutParams = activity.kLabelLayoutInline.getLayoutParams();
        labelLayoutParams.width = (int) activity.klineChartInline.getStrokeLeft();
        activity.kLabelLayoutInline.setLayoutParams(labelLayoutParams);

        // These casts need ma5LabelInline inside a LinearLayout and volumeMaLayoutInline
        // inside a FrameLayout. Any other parent throws ClassCastException.
        LinearLayout.LayoutParams lineWidthLayoutParams = (LinearLayout.LayoutParams) activity.ma5LabelInline.getLayoutParams();

        // Left margin = strokeLeft + strokeWidth / 2 + 2. For example, 40 + 6 / 2 + 2 = 45 px,
        // then cast down to int.
        lineWidthLayoutParams.setMargins((int) (activity.klineChartInline.getStrokeLeft() + activity.klineChartInline.getStrokeWidth() / 2 + 2), 0, 0, 0);
        activity.ma5LabelInline.setLayoutParams(lineWidthLayoutParams);

        FrameLayout.LayoutParams upLineWidthLayoutParams = (FrameLayout.LayoutParams) activity.volumeMaLayoutInline.getLayoutParams();
        // Top margin = |upChartBottom| plus maLayoutInline's measured height. For example, -120
        // and 30 give 150 px. Math.abs keeps a negative bottom from producing a negative margin.
        upLineWidthLayoutParams.setMargins((int) (activity.klineChartInline.getStrokeLeft() + activity.klineChartInline.getStrokeWidth() / 2 + 2), (int) Math.abs(activity.klineChartInline.getUpChartBottom()) + activity.maLayoutInline.getMeasuredHeight(), 0, 0);
        activity.volumeMaLayoutInline.setLayoutParams(upLineWidthLayoutParams);

        // While upChartBottom is 0 or negative, both bars keep whatever visibility they already
        // had, because nothing here hides them.
        if (activity.klineChartInline.getUpChartBottom() > 0) {
            activity.maLayoutInline.setVisibility(View.VISIBLE);
            activity.volumeMaLayoutInline.setVisibility(View.VISIBLE);
        }

        return true;
    }
}
