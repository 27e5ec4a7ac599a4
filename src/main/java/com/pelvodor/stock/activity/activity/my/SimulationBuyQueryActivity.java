package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;

import com.pelvodor.stock.activity.base.BaseActivity;

/**
 * The four buttons are looked up in the layout set in onCreate, so bindButtons must run after
 * setContentView.
 */
public class SimulationBuyQueryActivity extends BaseActivity {
   private void bindButtons() {
      this.findViewById(2131558755).setOnClickListener(new TodayTradeClickListener(this));
      this.findViewById(2131558756).setOnClickListener(new TodayEntrustClickListener(this));
      this.findViewById(2131558757).setOnClickListener(new HistoryTradeClickListener(this));
      this.findViewById(2131558758).setOnClickListener(new HistoryDelegateClickListener(this));
   }

   private void setupTitle() {
      this.setTitleText("模拟交易查询");
   }

   @Override
   protected void onCreate(Bundle bundle) {
      this.setContentView(2130968650);
      super.onCreate(bundle);
      this.setupTitle();
      this.bindButtons();
   }
}
