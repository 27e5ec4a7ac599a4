/*
 * Fills the kline detail panel when a chart point is selected, and shows or hides kLabelLayout
 * with the selection overlay. onSelected reads the point and the slice at the same index and
 * writes formatted values into the MA, volume-MA and detail text views. It then colors several
 * fields red, green or blue. The color comes from the sign of a rounded value or of its difference
 * from a reference price.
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

class SingleStockIndicatorUpdater implements KLineChartListener {

    private final SingleStockActivity activity;

    SingleStockIndicatorUpdater(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(List<KLinePoint> datas, List<PieSliceInfo> points, int selectedIndex) {
        // datas and points must both have an entry at selectedIndex, otherwise get throws
        // IndexOutOfBoundsException.
        KLinePoint selectedKLinePoint = datas.get(selectedIndex);
        PieSliceInfo selectedPieSlice = points.get(selectedIndex);

        activity.ma5Label.setText("MA5:  "+NumberFormatter.getInstance().formatDecimal(selectedKLinePoint.getMa5()));
        activity.ma10Label.setText("MA10:  "+NumberFormatter.getInstance().formatDecimal(selectedKLinePoint.getBollUpper()));
        activity.ma20Label.setText("MA20:  "+NumberFormatter.getInstance().formatDecimal(selectedKLinePoint.getBollLower()));
        activity.volumeMa5Label.setText("MA5:  "+NumberFormatter.getInstance().formatWithUnit(selectedPieSlice.getLabelX(),false));
        activity.volumeMa10Label.setText("MA10:  "+NumberFormatter.getInstance().formatWithUnit(selectedPieSlice.getLabelY(),false));
        activity.volumeMa20Label.setText("MA20:  "+NumberFormatter.getInstance().formatWithUnit(selectedPieSlice.getLabelRadius(),false));

        activity.detailIndexText.setText(NumberFormatter.getInstance().formatInteger(selectedKLinePoint.getIndex()));
        activity.detailPriceText.setText(NumberFormatter.getInstance().formatDecimal(selectedKLinePoint.getPrice()));
        activity.detailLowText.setText(NumberFormatter.getInstance().formatDecimal(selectedKLinePoint.getLow()));
        activity.detailScaleText.setText(NumberFormatter.getInstance().formatDecimal(selectedKLinePoint.getScale()));
        activity.detailOffsetText.setText(NumberFormatter.getInstance().formatDecimal(selectedKLinePoint.getOffset()));
        activity.detailOpenText.setText(NumberFormatter.getInstance().formatDecimal(selectedKLinePoint.getOpen()));
        // getClose is scaled by 100 before formatting. For example, 0.0123 becomes 1.23, then "%"
        // is appended.
        activity.detailCloseText.setText(NumberFormatter.getInstance().formatDecimal(selectedKLinePoint.getClose()*100)+"%");
        activity.detailMaText.setText(NumberFormatter.getInstance().formatLargeNumber(selectedKLinePoint.getMa()));
        activity.detailHighText.setText(NumberFormatter.getInstance().formatWithUnit(selectedKLinePoint.getHigh(),false));

        // The rounded open value colors both the open and close texts: positive is red, negative
        // is green, and a value that rounds to zero is blue.
        double openChange = NumberFormatter.getInstance().toDouble(NumberFormatter.getInstance().roundValue(selectedKLinePoint.getOpen()));
        if(openChange>0){
            activity.detailOpenText.setTextColor(activity.getResources().getColor(R.color.red));
            activity.detailCloseText.setTextColor(activity.getResources().getColor(R.color.red));
        }else if (openChange<0){
            activity.detailOpenText.setTextColor(activity.getResources().getColor(R.color.green));
            activity.detailCloseText.setTextColor(activity.getResources().getColor(R.color.green));
        }else {
            activity.detailOpenText.setTextColor(Color.BLUE);
            activity.detailCloseText.setTextColor(Color.BLUE);
        }

        // The reference is the previous point's low, or for the first point its own price. At
        // index 0 the price difference is therefore zero.
        double prePrice = 0;
        if(selectedIndex > 0){
            prePrice = datas.get(selectedIndex-1).getLow();
        }else {
            prePrice = selectedKLinePoint.getPrice();
        }
        // For example, price 10.50 against a previous low of 10.20 gives 0.30, painted red. A
        // price of 9.90 would give -0.30, painted green.
        double priceDiff =NumberFormatter.getInstance().toDouble(NumberFormatter.getInstance().roundValue(selectedKLinePoint.getPrice()-prePrice));
        if(priceDiff<0){
            activity.detailPriceText.setTextColor(activity.getResources().getColor(R.color.green));
        }else if (priceDiff>0){
            activity.detailPriceText.setTextColor(activity.getResources().getColor(R.color.red));
        }else {
            activity.detailPriceText.setTextColor(Color.BLUE);
        }

        // detailLowText is colored by the raw open value, so a tiny open that rounds to zero can
        // still turn it red or green.
        if(selectedKLinePoint.getOpen()<0){
            activity.detailLowText.setTextColor(activity.getResources().getColor(R.color.green));
        }else if (selectedKLinePoint.getOpen()>0){
            activity.detailLowText.setTextColor(activity.getResources().getColor(R.color.red));
        }else {
            activity.detailLowText.setTextColor(Color.BLUE);
        }

        // Scale and offset are compared with the same reference price as the price text, using the
        // same rounding.
        double scaleDiff = NumberFormatter.getInstance().toDouble(NumberFormatter.getInstance().roundValue(selectedKLinePoint.getScale() - prePrice));
        if(scaleDiff<0){
            activity.detailScaleText.setTextColor(activity.getResources().getColor(R.color.green));
        }else if (scaleDiff>0){
            activity.detailScaleText.setTextColor(activity.getResources().getColor(R.color.red));
        }else {
            activity.detailScaleText.setTextColor(Color.BLUE);
        }

        double offsetDiff = NumberFormatter.getInstance().toDouble(NumberFormatter.getInstance().roundValue(selectedKLinePoint.getOffset() - prePrice));
        if(offsetDiff<0){
            activity.detailOffsetText.setTextColor(activity.getResources().getColor(R.color.green));
        }else if (offsetDiff>0){
            activity.detailOffsetText.setTextColor(activity.getResources().getColor(R.color.red));
        }else {
            activity.detailOffsetText.setTextColor(Color.BLUE);
        }

    }

    @Override
    public void onVisibilityChanged(boolean shown) {
        // Hiding uses GONE, so the label column gives up its layout space instead of just becoming
        // invisible.
        if(shown) {
            activity.kLabelLayout.setVisibility(View.VISIBLE);
        } else {
            activity.kLabelLayout.setVisibility(View.GONE);
        }
    }
}
