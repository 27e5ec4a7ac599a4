/*
 * Fills the K-line detail labels of SingleStockActivity whenever the chart reports a selected
 * point. It pairs the candle point and the pie slice at the same index. Number texts go through
 * NumberFormatter. Price-like fields are coloured by their sign: red for above, green for below,
 * blue for zero. While the chart's cross line is shown, the activity's refreshDisabled flag is
 * set. onVisibilityChanged shows or hides the label row as a whole.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.graphics.Color;
import android.view.View;

import com.pelvodor.stock.R;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.view.KLineChartListener;
import com.pelvodor.stock.view.KLinePoint;
import com.pelvodor.stock.view.PieSliceInfo;

import java.util.List;

class SingleStockChartListener implements KLineChartListener {
    final SingleStockActivity activity;

    SingleStockChartListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(List<KLinePoint> pointValues, List<PieSliceInfo> pieValues, int currentIndex) {
		// refreshDisabled follows the cross line, so refreshing pauses while the user inspects a
		// point.
		if(activity.klineChartInline.getIsShowCrossLine()){
			activity.refreshDisabled = true;
		}else{
			activity.refreshDisabled = false;
		}
		// Both lists must have an element at currentIndex, or get throws
		// IndexOutOfBoundsException.
		KLinePoint point = pointValues.get(currentIndex);
		PieSliceInfo pieValue = pieValues.get(currentIndex);
		activity.ma5LabelInline.setText("MA5:  " + NumberFormatter.getInstance().format(Float.valueOf(point.getMa5())));
		activity.ma10LabelInline.setText("MA10:  " + NumberFormatter.getInstance().format(Float.valueOf(point.getBollUpper())));
		activity.ma20LabelInline.setText("MA20:  " + NumberFormatter.getInstance().format(Float.valueOf(point.getBollLower())));
		// The three volume averages come from the slice's labelX, labelY and labelRadius,
		// formatted with formatAmount and false as the second argument.
		activity.volumeMa5LabelInline.setText("MA5:  " + NumberFormatter.getInstance().formatAmount(Float.valueOf(pieValue.getLabelX()),false));
		activity.volumeMa10LabelInline.setText("MA10:  " + NumberFormatter.getInstance().formatAmount(Float.valueOf(pieValue.getLabelY()),false));
		activity.volumeMa20LabelInline.setText("MA20:  " + NumberFormatter.getInstance().formatAmount(Float.valueOf(pieValue.getLabelRadius()),false));
		activity.indexText.setText(NumberFormatter.getInstance().formatAmount(Integer.valueOf(point.getIndex())));
	    activity.pointPriceText.setText(NumberFormatter.getInstance().format(Double.valueOf(point.getPrice())));
	    activity.pointLowText.setText(NumberFormatter.getInstance().format(Double.valueOf(point.getLow())));
	    activity.pointScaleText.setText(NumberFormatter.getInstance().format(Float.valueOf(point.getScale())));
	    activity.pointOffsetText.setText(NumberFormatter.getInstance().format(Float.valueOf(point.getOffset())));
		activity.pointOpenText.setText(NumberFormatter.getInstance().format(Double.valueOf(point.getOpen())));
		// The close is treated as a fraction and scaled to a percent. For example, 0.0123 becomes
		// 1.23 before formatting, and "%" is appended.
		activity.pointCloseText.setText(NumberFormatter.getInstance().format(Double.valueOf(point.getClose()*100.0))+"%");
		activity.pointMaText.setText(NumberFormatter.getInstance().formatPlain(Double.valueOf(point.getMa())));
		activity.pointHighText.setText(NumberFormatter.getInstance().formatAmount(Double.valueOf(point.getHigh()),false));
		// The open is formatted and parsed back, so the sign test below sees the value as
		// displayed, not the raw double.
		double formatOpenValue = NumberFormatter.getInstance().parseDouble(NumberFormatter.getInstance().format(point.getOpen()));
		double priceDiff = 0;
		// Price is compared with the previous point's low. The first point has no predecessor, so
		// it is compared with itself, which gives 0 and paints it blue.
		if(currentIndex > 0){
			priceDiff = NumberFormatter.getInstance().parseDouble(NumberFormatter.getInstance().format(point.getPrice() - pointValues.get(currentIndex - 1).getLow()));
		}else{
			priceDiff = NumberFormatter.getInstance().parseDouble(NumberFormatter.getInstance().format(point.getPrice() - point.getPrice()));
		}
		// The sign of the open colours both the open and the close texts.
		if(formatOpenValue > 0){
			activity.pointOpenText.setTextColor(activity.getResources().getColor(R.color.JUERED));
			activity.pointCloseText.setTextColor(activity.getResources().getColor(R.color.JUERED));
		}else if(formatOpenValue < 0){
			activity.pointOpenText.setTextColor(activity.getResources().getColor(R.color.JUEGREEN));
			activity.pointCloseText.setTextColor(activity.getResources().getColor(R.color.JUEGREEN));
		}else{
			activity.pointOpenText.setTextColor(Color.BLUE);
			activity.pointCloseText.setTextColor(Color.BLUE);
		}
		if(priceDiff < 0){
			activity.pointPriceText.setTextColor(activity.getResources().getColor(R.color.JUEGREEN));
		}else if(priceDiff > 0){
			activity.pointPriceText.setTextColor(activity.getResources().getColor(R.color.JUERED));
		}else{
			activity.pointPriceText.setTextColor(Color.BLUE);
		}
		// This check uses the unrounded open, so the low text can take a different colour from the
		// open text when the formatter rounds the open to zero.
		double rawOpenValue = point.getOpen();
		if(rawOpenValue < 0){
			activity.pointLowText.setTextColor(activity.getResources().getColor(R.color.JUEGREEN));
		}else if(rawOpenValue > 0){
			activity.pointLowText.setTextColor(activity.getResources().getColor(R.color.JUERED));
		}else{
			activity.pointLowText.setTextColor(Color.BLUE);
		}
		// Scale is compared like price. For example, a scale of 10.5 against a previous low of
		// 10.2 gives 0.3, which is above zero and paints red. At index 0 it is compared with the
		// point's own price.
		double formatScaleValue = 0;
		if(currentIndex > 0){
			formatScaleValue = NumberFormatter.getInstance().parseDouble(NumberFormatter.getInstance().format(point.getScale() - pointValues.get(currentIndex - 1).getLow()));
		}else{
			formatScaleValue = NumberFormatter.getInstance().parseDouble(NumberFormatter.getInstance().format(point.getScale() - point.getPrice()));
		}
		if(formatScaleValue < 0){
			activity.pointScaleText.setTextColor(activity.getResources().getColor(R.color.JUEGREEN));
		}else if(formatScaleValue > 0){
			activity.pointScaleText.setTextColor(activity.getResources().getColor(R.color.JUERED));
		}else{
			activity.pointScaleText.setTextColor(Color.BLUE);
		}
		// Offset follows the same rule as scale: the previous point's low when there is one,
		// otherwise the current price.
		double formatOffsetValue  = 0;
		if(currentIndex > 0){
			formatOffsetValue = NumberFormatter.getInstance().parseDouble(NumberFormatter.getInstance().format(point.getOffset() - pointValues.get(currentIndex - 1).getLow()));
		}else{
			formatOffsetValue = NumberFormatter.getInstance().parseDouble(NumberFormatter.getInstance().format(point.getOffset() - point.getPrice()));
		}
		if(formatOffsetValue < 0){
			activity.pointOffsetText.setTextColor(activity.getResources().getColor(R.color.JUEGREEN));
		}else if(formatOffsetValue > 0){
			activity.pointOffsetText.setTextColor(activity.getResources().getColor(R.color.JUERED));
		}else{
			activity.pointOffsetText.setTextColor(Color.BLUE);
		}
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		// The detail label row is shown only while the chart reports it visible.
		if(visible){
			activity.kLabelLayoutInline.setVisibility(View.VISIBLE);
		}else{
			activity.kLabelLayoutInline.setVisibility(View.GONE);
		}
	}
}
