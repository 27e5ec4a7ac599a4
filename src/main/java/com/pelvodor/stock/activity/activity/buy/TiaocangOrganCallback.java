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
    public void onStocksSelected(LinkedHashMap<String, ThreeStock> stockByCode, String id, String percent, String time, String stock, String count) {
        // A null map is stored as is and leaves every other field unchanged.
        activity.stockByCode=stockByCode;
        if(activity.stockByCode!=null){
            Set s = activity.stockByCode.entrySet();
            // Reset before the sum below, so each call counts only the par entries that match this
            // call's id.
            activity.totalPar=0f;
            for (Map.Entry<String, ThreeStock> entry : (Iterable<Map.Entry<String, ThreeStock>>) s) {
                String code=entry.getKey();
                ThreeStock pa=entry.getValue();
                Float f=Float.valueOf(pa.par);
                activity.pars.add(f);
                DebugLog.logVerbose("=============pt3",code+"   "+time);
                // Keyed by code, so a repeated code replaces the earlier par instead of adding a
                // second one.
                activity.parStocks.put(code, pa);
                DebugLog.logVerbose("===========par", time+"  "+code+"   "+time+"   "+activity.totalPar);
            }
            activity.stockById.put(id,new ThreeStock(percent,id));
            DebugLog.logVerbose("=============parsize", activity.pars.size()+"   "+time);
            // sum the pars already recorded for this stock id
            for (Map.Entry<String, ThreeStock> entry : activity.parStocks
                    .entrySet()){
                String code=entry.getKey();
                ThreeStock pa=entry.getValue();
                float par = Float.parseFloat(pa.par);
                // Only the entry whose code equals id adds to the total. With no match, totalPar
                // stays 0.
                if(id.equals(code)){
                    activity.totalPar+=par;
                }
            }
            float newPar=Float.parseFloat(percent);
            // Example: remaining 0.5, totalPar 0.2 and percent "0.3" give 0.5 - 0.2 + 0.3 = 0.6.
            activity.remaining=activity.remaining-activity.totalPar+newPar;
            String remain=NumberFormatter.getInstance().format(activity.remaining*100f);
            float t = Float.parseFloat(remain);
            // Shown as a whole percent: 0.6 becomes 60, and the int cast drops any fraction, so
            // 59.9 shows as 59%.
            int i=(int)t;
            activity.percentText.setText(i+"%");

            DebugLog.logVerbose("=======all", activity.remaining+" "+activity.totalPar+" "+percent+" "+newPar);

            // time must be numeric text, otherwise parseFloat throws NumberFormatException.
            float parsedTime = Float.parseFloat(time);
            Log.i("=======asadad",id+" "+stock+" "+parsedTime+" "+count);
            // stock is the name and count the stock id: keyed by id like the other entries, so the
            // row of the same stock is replaced.
            activity.secondListMap.put(count, new MyCreateSecondList(stock, id, count, parsedTime));
        }

    }
}
