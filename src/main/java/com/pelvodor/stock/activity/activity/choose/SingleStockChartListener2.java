/*
 * Fills the inline detail labels of the single-stock screen from the point picked on the time
 * chart. It also shows or hides the inline volume panel as the crosshair appears or disappears.
 * The price comes from getLow, while the slice info supplies the time index and the volume.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.View;

import com.pelvodor.stock.R;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.view.ChartListener;
import com.pelvodor.stock.view.KLinePoint;
import com.pelvodor.stock.view.PieSliceInfo;

class SingleStockChartListener2 implements ChartListener {
	
	final SingleStockActivity activity;
	
	SingleStockChartListener2(SingleStockActivity singleStockActivity) {
		activity = singleStockActivity;
	}

	@Override
	public void onValueSelected(KLinePoint point, PieSliceInfo selectedPoint) {
		// Price refresh is disabled exactly while the crosshair is shown, so the labels keep the
		// picked values instead of being overwritten.
		if (activity.timeChartInline.getIsShowCross()) {
			activity.refreshDisabled = true;
		} else {
			activity.refreshDisabled = false;
		}

		// The time label is the index minus 10000000, and one zero is prepended when it is under
		// four characters. For example, index 10000930 gives "930", shown as "0930".
		String time = String.valueOf(selectedPoint.getIndex() - 10000000);
		if (time.length() < 4) {
			time = 0 + time;
		}
		activity.volumeLabel1Inline.setText(time);
		activity.volumeLabel2Inline.setText(NumberFormatter.getInstance()
				.formatNumber(Double.valueOf(point.getLow())));
		
		// 涨跌额
		String changeAmount = NumberFormatter.getInstance()
				.formatNumber(
						point.getLow() - activity.previousClose);
		activity.volumeLabel3Inline.setText(changeAmount);
		
		// 涨跌幅
		String changeRate = NumberFormatter.getInstance()
				.formatNumber(
						(point.getLow() - activity.previousClose)
						/ activity.previousClose * 100)
				+ "%";
		// The rate is the change over the previous close times 100, so a low of 10.5 with a close
		// of 10 gives 5. A tiny negative change formatted as "-0.00%" is shown as "0.00%".
		if ("-0.00%".equals(changeRate)) {
			changeRate = "0.00%";
		}
		activity.volumeLabel4Inline.setText(changeRate);
		
		// 成交量
		String volume = NumberFormatter.getInstance().formatVolume(
				selectedPoint.getAngle(), false);
		activity.volumeLabel5Inline.setText(volume);
		
		int color = 0;
		// Color follows the formatted change amount and is applied to the price, amount and rate
		// labels. "0.00" or "-0.00" gives W_Stock, a positive parsed amount gives R_Stock, and
		// anything else gives G_Stock.
		if (changeAmount.equals("0.00") || changeAmount.equals("-0.00")) {
			color = activity.getResources().getColor(R.color.W_Stock);
			activity.volumeLabel3Inline.setTextColor(color);
			activity.volumeLabel2Inline.setTextColor(color);
			activity.volumeLabel4Inline.setTextColor(color);
			
		} else if (NumberFormatter.getInstance().parseValue(changeAmount) > 0) {
			color = activity.getResources().getColor(R.color.R_Stock);
			activity.volumeLabel3Inline.setTextColor(color);
			activity.volumeLabel2Inline.setTextColor(color);
			activity.volumeLabel4Inline.setTextColor(color);
		} else {
			color = activity.getResources().getColor(R.color.G_Stock);
			activity.volumeLabel3Inline.setTextColor(color);
			activity.volumeLabel2Inline.setTextColor(color);
			activity.volumeLabel4Inline.setTextColor(color);
		}
	}

	@Override
	public void onCrosshairVisibilityChanged(boolean visible) {
		if (visible) {
			activity.volumeChartLayoutInline.setVisibility(View.VISIBLE);
		} else {
			activity.volumeChartLayoutInline.setVisibility(View.GONE);
		}
	}

}
