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
		if (activity.chartView.getIsShowCross()) {
			activity.isCrosshairShown = true;
		} else {
			activity.isCrosshairShown = false;
		}

		String time = String.valueOf(selectedPoint.getIndex() - 10000000);
		if (time.length() < 4) {
			time = 0 + time;
		}
		activity.timeText.setText(time);
		activity.priceText.setText(NumberFormatter.getInstance()
				.formatNumber(Double.valueOf(point.getLow())));
		
		// 涨跌额
		String changeAmount = NumberFormatter.getInstance()
				.formatNumber(
						point.getLow() - activity.previousClose);
		activity.changeAmountText.setText(changeAmount);
		
		// 涨跌幅
		String changeRate = NumberFormatter.getInstance()
				.formatNumber(
						(point.getLow() - activity.previousClose)
						/ activity.previousClose * 100)
				+ "%";
		if ("-0.00%".equals(changeRate)) {
			changeRate = "0.00%";
		}
		activity.changeRateText.setText(changeRate);
		
		// 成交量
		String volume = NumberFormatter.getInstance().formatVolume(
				selectedPoint.getAngle(), false);
		activity.volumeText.setText(volume);
		
		int color = 0;
		if (changeAmount.equals("0.00")) {
			color = activity.getResources().getColor(R.color.W_Stock);
			activity.changeAmountText.setTextColor(color);
			activity.priceText.setTextColor(color);
			activity.changeRateText.setTextColor(color);
			
		} else if (NumberFormatter.getInstance().parseValue(changeAmount) > 0) {
			color = activity.getResources().getColor(R.color.R_Stock);
			activity.changeAmountText.setTextColor(color);
			activity.priceText.setTextColor(color);
			activity.changeRateText.setTextColor(color);
		} else {
			color = activity.getResources().getColor(R.color.G_Stock);
			activity.changeAmountText.setTextColor(color);
			activity.priceText.setTextColor(color);
			activity.changeRateText.setTextColor(color);
		}
	}

	@Override
	public void onCrosshairVisibilityChanged(boolean visible) {
		if (visible) {
			activity.crosshairPanel.setVisibility(View.VISIBLE);
		} else {
			activity.crosshairPanel.setVisibility(View.GONE);
		}
	}

}
