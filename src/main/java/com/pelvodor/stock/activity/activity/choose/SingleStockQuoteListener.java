/*
 * Updates the five volume labels of SingleStockActivity when an intraday chart point is selected.
 * The time comes from the slice index, the price from the point's low, and the change and percent
 * from the difference with activity.previousClose. The volume comes from the slice angle. The
 * three price-related labels share one colour, chosen from the formatted change.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.View;

import com.pelvodor.stock.R;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.view.ChartListener;
import com.pelvodor.stock.view.KLinePoint;
import com.pelvodor.stock.view.PieSliceInfo;

class SingleStockQuoteListener implements ChartListener {
    final SingleStockActivity activity;

    SingleStockQuoteListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(KLinePoint quotePoint, PieSliceInfo sliceInfo) {
		// The index carries an offset of 10000000. For example, 10000930 gives 930, which is
		// padded to "0930". Only one zero is added.
		String timeString = String.valueOf(sliceInfo.getIndex()- 10000000);
		if(timeString.length() < 4){
			timeString = "0" + timeString;
		}
		activity.volumeLabel1.setText(timeString);
		activity.volumeLabel2.setText(NumberFormatter.getInstance().format(Double.valueOf(quotePoint.getLow())));
		String changeValue = NumberFormatter.getInstance().format(quotePoint.getLow() - activity.previousClose);  
		activity.volumeLabel3.setText(changeValue);
		// The percent divides by previousClose, so it depends on that field being set to a nonzero
		// close.
		String changePercent = NumberFormatter.getInstance().format((quotePoint.getLow() - activity.previousClose) / activity.previousClose * 100.0)+"%";
		// A tiny negative change that formats as "-0.00%" is shown as "0.00%".
		if("-0.00%".equals(changePercent)){
			changePercent = "0.00%";
		}
		activity.volumeLabel4.setText(changePercent);
		String volumeString = NumberFormatter.getInstance().formatAmount(Double.valueOf(sliceInfo.getAngle()),false);
		activity.volumeLabel5.setText(volumeString);
		// Both spellings of zero turn the labels gray. Otherwise the parsed change decides between
		// red for a rise and green for a fall.
		if(changeValue.equals("0.00") || changeValue.equals("-0.00")){
			activity.volumeLabel3.setTextColor(activity.getResources().getColor(R.color.JUEGRAY));
			activity.volumeLabel2.setTextColor(activity.getResources().getColor(R.color.JUEGRAY));
			activity.volumeLabel4.setTextColor(activity.getResources().getColor(R.color.JUEGRAY));
		}else if(NumberFormatter.getInstance().parseFloat(changeValue) > 0){
			activity.volumeLabel3.setTextColor(activity.getResources().getColor(R.color.JUERED));
			activity.volumeLabel2.setTextColor(activity.getResources().getColor(R.color.JUERED));
			activity.volumeLabel4.setTextColor(activity.getResources().getColor(R.color.JUERED));
		}else{
			activity.volumeLabel3.setTextColor(activity.getResources().getColor(R.color.JUEGREEN));
			activity.volumeLabel2.setTextColor(activity.getResources().getColor(R.color.JUEGREEN));
			activity.volumeLabel4.setTextColor(activity.getResources().getColor(R.color.JUEGREEN));
		}
	}

    @Override
    public void onCrosshairVisibilityChanged(boolean isVisible) {
        // The volume label block is visible only while the crosshair is shown.
        if (isVisible) {
            activity.volumeChartLayout.setVisibility(View.VISIBLE);
        } else {
            activity.volumeChartLayout.setVisibility(View.GONE);
        }
    }
}
