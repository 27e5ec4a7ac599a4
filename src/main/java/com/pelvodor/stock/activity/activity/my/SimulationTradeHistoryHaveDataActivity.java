/*
 * Shows the historical holdings screen: it sets the title and inflates a header that sits above
 * the list's rows.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;

public class SimulationTradeHistoryHaveDataActivity extends BaseActivity {
   private ListView holdingList;
   private View headerView;

   /**
    * Called from onCreate after setContentView, because the list is looked up in that layout.
    */
   private void initViews() {
      this.setTitleText("模拟交易历史持仓");
      this.headerView = LayoutInflater.from(this.context).inflate(R.layout.header_simulation_trade_history, null);
      this.holdingList = (ListView)this.findViewById(R.id.simulation_trade_history_have_listview);
      this.holdingList.addHeaderView(this.headerView);
   }

   @Override
   protected void onCreate(Bundle bundle) {
      this.setContentView(R.layout.activity_simulation_trade_history);
      super.onCreate(bundle);
      this.initViews();
   }
}
