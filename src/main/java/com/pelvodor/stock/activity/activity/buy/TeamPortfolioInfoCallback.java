/*
 * Handles the team portfolio reply on the buy screen. It shows the name and code, sets the lot
 * count to "1" and requests the balance. It then appends the holdings and derives a share quantity
 * per stock from its ratio, with every stock selected at the start. The total cost is computed
 * from each stock's limit-up price times its quantity.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.PortfoliosInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import java.util.ArrayList;
import java.util.Collections;

class TeamPortfolioInfoCallback implements ResultCallback {
    final CombinationTeamBuyActivity activity;

    TeamPortfolioInfoCallback(CombinationTeamBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        CommonUtil.showToast(activity.context, s);
        Log.d("WHY", throwable.toString());
        Log.d("WHY", "" + i);
    }

    @Override
    public boolean onResult(int flag, String entity, String msg) {

        if (flag == 0) {
            Log.i("=====team_msg", entity);

            activity.portfolio = JsonTools.fromJson(entity, PortfoliosInfo.class);// 团队详情实体类
            if (activity.portfolio != null) {
                activity.titleView.setText(activity.portfolio.name);
                activity.hintView.setText(activity.portfolio.code);

                // The field is set to "1" so the Integer.parseInt read further down yields a lot
                // count of 1.
                activity.quantityEdit.setText("1");

                activity.loadBalance();

                // Holdings are appended, not replaced. stocks, quantities, baseQuantities and
                // selected grow together and stay index-aligned.
                activity.stocks.addAll(activity.portfolio.stocks);

                // rebuild quantities
                ArrayList<Float> ratios = new ArrayList<>();

                for (int i = 0; i < activity.stocks.size(); i++) {
                    float ratio = activity.stocks.get(i).ratio;
                    ratios.add(ratio);
                }

                // An empty list gives min 0; there are then no stocks, so the division below is
                // never reached.
                float min = ratios.isEmpty() ? 0 : Collections.min(ratios);

                DebugLog.logVerbose("=====min", min + "");
                for (int i = 0; i < activity.stocks.size(); i++) {
                    float value = activity.stocks.get(i).ratio;
                    // Each ratio is divided by the smallest ratio and truncated. Example: ratios
                    // 0.2 and 0.5 give multiples 1 and 2 (2.5 truncated), so quantities 100 and
                    // 200.
                    int lotMultiple = (int) (value / min);
                    DebugLog.logVerbose("=====a", lotMultiple + "");
                    activity.quantities.add(lotMultiple * 100);
                    activity.baseQuantities.add(lotMultiple * 100);
                    activity.selected.add(true);
                }
            }

            // This runs even when parsing returned null; the adapter then gets whatever quantities
            // were there before.
            activity.stockAdapter.setTouchFlagAndQuantities(activity.clickMode, activity.quantities);
            activity.stockAdapter.notifyDataSetChanged();

            // lotCost adds onto its existing value. Price is that sum times the lot count,
            // which is set to "1" above.
            for (int i = 0; i < activity.stocks.size(); i++) {
                // Example: a limit-up price of 10.0 with quantity 100 adds 1000 to lotCost.
                float limitUpPrice = activity.stocks.get(i).stock.limitup;
                float stockCost = limitUpPrice * activity.quantities.get(i);
                activity.lotCost = activity.lotCost + stockCost;
            }
            activity.lotCount = Integer.parseInt(activity.quantityEdit.getText().toString()); //手数
            activity.price = activity.lotCost * activity.lotCount;
            activity.totalView.setText(activity.lotCost * activity.lotCount + "");
        }
        return false;
    }
}
