package com.pelvodor.stock.activity.activity.buy;

import android.util.Log;

import com.pelvodor.stock.activity.adapter2.OnStocksSelectedListener;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.model.ThreeStock;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.NumberFormatter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Applies one picked set of stocks to the activity. It updates the running percentage shown on
 * screen and the per-stock order list.
 */
class TiaocangOrganCallback implements OnStocksSelectedListener {

final TiaocangOrganActivity activity;

TiaocangOrganCallback(TiaocangOrganActivity activity) {
  this.activity = activity;
 }

    @Override
    public void onStocksSelected(LinkedHashMap<String, ThreeStock> stockByCode, String stockCode, String previousRatio, String newRatio, String stockName, String stockId) {
        // A null map is stored as is and leaves every other field unchanged.
        activity.stockByCode=stockByCode;
        if(activity.stockByCode!=null){
            Set entries = activity.stockByCode.entrySet();
            // Reset before the sum below, so each call counts only the par entries that match this
            // call's stockCode.
            activity.totalPar=0f;
            for (Map.Entry<String, ThreeStock> entry : (Iterable<Map.Entry<String, ThreeStock>>) entries) {
                String code=entry.getKey();
                ThreeStock stock=entry.getValue();
                Float parValue=Float.valueOf(stock.par);
                activity.pars.add(parValue);
                DebugLog.logVerbose("=============pt3",code+"   "+newRatio);
                // Keyed by code, so a repeated code replaces the earlier par instead of adding a
                // second one.
                activity.parStocks.put(code, stock);
                DebugLog.logVerbose("===========par", newRatio+"  "+code+"   "+newRatio+"   "+activity.totalPar);
            }
            activity.stockById.put(stockCode,new ThreeStock(previousRatio,stockCode));
            DebugLog.logVerbose("=============parsize", activity.pars.size()+"   "+newRatio);
            // sum the pars already recorded for this stock code
            for (Map.Entry<String, ThreeStock> entry : activity.parStocks
                    .entrySet()){
                String code=entry.getKey();
                ThreeStock stock=entry.getValue();
                float par = Float.parseFloat(stock.par);
                // Only the entry whose code equals stockCode adds to the total. With no match,
                // totalPar stays 0.
                if(stockCode.equals(code)){
                    activity.totalPar+=par;
                }
            }
            float previousRatioValue=Float.parseFloat(previousRatio);
            // Example: remaining 0.5, totalPar 0.2 and previousRatio "0.3" give
            // 0.5 - 0.2 + 0.3 = 0.6.
            activity.remaining=activity.remaining-activity.totalPar+previousRatioValue;
            String remainingText=NumberFormatter.getInstance().format(activity.remaining*100f);
            float remainingPercent = Float.parseFloat(remainingText);
            // Shown as a whole percent: 0.6 becomes 60, and the int cast drops any fraction, so
            // 59.9 shows as 59%.
            int i=(int)remainingPercent;
            activity.percentText.setText(i+"%");

            DebugLog.logVerbose("=======all", activity.remaining+" "+activity.totalPar+" "+previousRatio+" "+previousRatioValue);

            // newRatio must be numeric text, otherwise parseFloat throws NumberFormatException.
            float newRatioValue = Float.parseFloat(newRatio);
            Log.i("=======asadad",stockCode+" "+stockName+" "+newRatioValue+" "+stockId);
            // Keyed by stockId like the other entries, so the row of the same stock is replaced.
            activity.secondListMap.put(stockId, new MyCreateSecondList(stockName, stockCode, stockId, newRatioValue));
        }

    }
}
