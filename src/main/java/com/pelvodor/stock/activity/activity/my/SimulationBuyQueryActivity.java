/*
 * Menu screen for simulated-trade queries. onCreate sets the layout and title, then gives each of
 * four buttons its own click listener built with this activity.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;

public class SimulationBuyQueryActivity extends BaseActivity {
   /**
    * Must follow setContentView, since each findViewById searches that layout.
    */
   private void bindButtons() {
      this.findViewById(R.id.today_trade_btn).setOnClickListener(new TodayTradeClickListener(this));
      this.findViewById(R.id.today_entrust_btn).setOnClickListener(new TodayEntrustClickListener(this));
      this.findViewById(R.id.history_trade_btn).setOnClickListener(new HistoryTradeClickListener(this));
      this.findViewById(R.id.history_entrust_btn).setOnClickListener(new HistoryDelegateClickListener(this));
   }

   private void setupTitle() {
      this.setTitleText("模拟交易查询");
   }

   @Override
   protected void onCreate(Bundle bundle) {
      this.setContentView(R.layout.activity_simulation_buy_query);
      super.onCreate(bundle);
      this.setupTitle();
      this.bindButtons();
   }
}
