package com.pelvodor.stock.activity.activity.choose;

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
        float textSize = 0;
        // Unlike the time charts, 320 and 240 both give 20 and other densities give 25. Text size
        // is the spacing read back minus 5, so spacing 20 gives 15 px.
        if (density == 160) {
            activity.secondaryKlineChart.updateSpacing(10);
            textSize = activity.secondaryKlineChart.getSpacing() - 5;
        } else if (density == 320) {
            activity.secondaryKlineChart.updateSpacing(20);
            textSize = activity.secondaryKlineChart.getSpacing() - 5;
        } else if (density == 240) {
            activity.secondaryKlineChart.updateSpacing(20);
            textSize = activity.secondaryKlineChart.getSpacing() - 5;
        } else {
            activity.secondaryKlineChart.updateSpacing(25);
            textSize = activity.secondaryKlineChart.getSpacing() - 5;
        }
        // COMPLEX_UNIT_PX applies the size as raw pixels, matching the pixel spacing it came from.
        activity.secondaryKlineMa5Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.secondaryKlineMa10Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.secondaryKlineMa20Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.secondaryVolumeMa5Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.secondaryVolumeMa10Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activity.secondaryVolumeMa20Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        ViewGroup.LayoutParams emptyLayoutParams = activity.secondaryKlineInfoPanel.getLayoutParams();
        emptyLayoutParams.width = (int) activity.secondaryKlineChart.getStrokeLeft();
        activity.secondaryKlineInfoPanel.setLayoutParams(emptyLayoutParams);

        // These casts need secondaryKlineMa5Text inside a LinearLayout and secondaryVolumeMaBar
        // inside a FrameLayout. Any other parent throws ClassCastException.
        LinearLayout.LayoutParams lineWidthLayoutParams = (LinearLayout.LayoutParams) activity.secondaryKlineMa5Text.getLayoutParams();

        // Left margin = strokeLeft + strokeWidth / 2 + 2. For example, 40 + 2 / 2 + 2 = 43 px,
        // which places the text just right of the chart's left line.
        lineWidthLayoutParams.setMargins((int) (activity.secondaryKlineChart.getStrokeLeft() + activity.secondaryKlineChart.getStrokeWidth() / 2 + 2), 0, 0, 0);
        activity.secondaryKlineMa5Text.setLayoutParams(lineWidthLayoutParams);

        FrameLayout.LayoutParams upLineWidthLayoutParams = (FrameLayout.LayoutParams) activity.secondaryVolumeMaBar.getLayoutParams();
        // The top margin puts the volume bar under the upper chart: |upChartBottom| plus the
        // K-line bar's measured height, for example 300 + 24 = 324 px.
        upLineWidthLayoutParams.setMargins((int) (activity.secondaryKlineChart.getStrokeLeft() + activity.secondaryKlineChart.getStrokeWidth() / 2 + 2), (int) Math.abs(activity.secondaryKlineChart.getUpChartBottom()) + activity.secondaryKlineMaBar.getMeasuredHeight(), 0, 0);
        activity.secondaryVolumeMaBar.setLayoutParams(upLineWidthLayoutParams);

        // The bars are only ever made visible here, never hidden. Until upChartBottom is positive
        // they keep their earlier visibility.
        if (activity.secondaryKlineChart.getUpChartBottom() > 0) {
            activity.secondaryKlineMaBar.setVisibility(View.VISIBLE);
            activity.secondaryVolumeMaBar.setVisibility(View.VISIBLE);
        }

        return true;
    }
}
