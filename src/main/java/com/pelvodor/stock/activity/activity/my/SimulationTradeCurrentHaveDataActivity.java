/*
 * Shows one simulated holding with its transactions. onCreate reads the "stock" extra into
 * stockCode and builds a header of position figures above a list fed from transactionList through
 * TransactionAdapter2. It then requests a page of transactions for that stock and hands the reply
 * to PositionCallback. bindPosition copies the figures of position into the header, and the buy
 * and sell buttons do nothing until it has set stock. Both buttons open SimulationBuyActivity with
 * the stock's code, market, name and id; the sale also passes position.getSoldblenum() as "num".
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter4.TransactionAdapter2;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.PortfolioReallocs;
import com.pelvodor.stock.model.VTransaction;
import com.pelvodor.stock.model.VTransactionStock;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.ImageUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SimulationTradeCurrentHaveDataActivity extends BaseActivity implements View.OnClickListener {
   /**
    * Paging window sent by loadTransactions: offset starts at 0 and limit is 10.
    */
   private int pageOffset;
   private int pageLimit = 10;
   private PortfolioReallocs.Stock stock;
   List<VTransaction.Transaction> transactionList = new ArrayList<>();
   private TextView stockNameText;
   private TextView changePctText;
   private TextView buyButton;
   private TextView sellButton;
   private View headerView;
   private TextView createdTimeText;
   private TextView marketValueText;
   private TextView costPriceText;
   private TextView holdingNumText;
   private TextView percentText;
   private TextView returnRateText;
   private TextView floatReturnText;
   private TextView soldNumText;
   private ListView positionList;
   TransactionAdapter2 positionAdapter;
   /**
    * Read by bindPosition and by the sale branch of onClick, so it must be non-null before either
    * runs.
    */
   VTransactionStock.VPosition position;
   private String stockCode;

   private void readIntentExtras() {
      this.stockCode = this.getIntent().getStringExtra("stock");
   }

   /**
    * Requires position to be set. The name and change lines are skipped when getStock() returns null. created
    * must hold a decimal number, or Long.parseLong throws.
    */
   final void bindPosition() {
      this.stock = this.position.getStock();
      if(this.stock != null) {
         // Name and code share one line, separated by two spaces.
         this.stockNameText.setText(this.stock.getName() + "  " + this.stock.getCode());
         this.changePctText.setText(ImageUtils.formatPercent(this.stock.getChng_pct()));
      }

      // The float getters are widened to double to match formatTwoDecimals.
      this.marketValueText.setText(String.valueOf(ImageUtils.formatTwoDecimals((double)this.position.getCurrent_marketvalue())));
      this.costPriceText.setText(String.valueOf(ImageUtils.formatTwoDecimals((double)this.position.getPrice())));
      this.holdingNumText.setText(String.valueOf(this.position.getHangingnum()));
      this.percentText.setText(ImageUtils.formatPercent(this.position.getPercent()));
      this.returnRateText.setText(ImageUtils.formatPercent(this.position.getReturnrate()));
      this.floatReturnText.setText(ImageUtils.formatTwoDecimals((double)this.position.getFloatreturn()));
      this.soldNumText.setText(String.valueOf(this.position.getSoldblenum()));
      this.createdTimeText.setText(CommonUtil.formatTimestamp("yyyy-MM-dd HH:mm:ss", Long.valueOf(Long.parseLong(this.position.getCreated()))));
   }

   private void initViews() {
      this.setTitleText("模拟交易当前持仓");
      // Inflated without a parent and attached with addHeaderView before setAdapter, the order
      // that older ListView versions require.
      this.headerView = LayoutInflater.from(this.context).inflate(R.layout.header_simulation_trade_current, null);
      this.stockNameText = (TextView)this.headerView.findViewById(R.id.stock_name_tv);
      this.changePctText = (TextView)this.headerView.findViewById(R.id.tv_price_up_down);
      this.marketValueText = (TextView)this.headerView.findViewById(R.id.tv_newest_market_price);
      this.costPriceText = (TextView)this.headerView.findViewById(R.id.tv_per_stock_cost);
      this.holdingNumText = (TextView)this.headerView.findViewById(R.id.tv_position_num);
      this.percentText = (TextView)this.headerView.findViewById(R.id.tv_position);
      this.returnRateText = (TextView)this.headerView.findViewById(R.id.tv_returnrate);
      this.floatReturnText = (TextView)this.headerView.findViewById(R.id.tv_floatreturn);
      this.soldNumText = (TextView)this.headerView.findViewById(R.id.tv_sell_num);
      this.createdTimeText = (TextView)this.headerView.findViewById(R.id.tv_create_time);
      this.buyButton = (TextView)this.findViewById(R.id.simulation_buy);
      this.sellButton = (TextView)this.findViewById(R.id.simulation_sale);
      this.positionList = (ListView)this.findViewById(R.id.simulation_trade_current_have_listview);
      this.positionList.addHeaderView(this.headerView);
      // The adapter is built over transactionList with this activity's context.
      this.positionAdapter = new TransactionAdapter2(this.context, this.transactionList);
      this.positionList.setAdapter(this.positionAdapter);
      this.buyButton.setOnClickListener(this);
      this.sellButton.setOnClickListener(this);
   }

   /**
    * Requests pageLimit transactions from pageOffset for stockCode. onCreate calls
    * readIntentExtras first, so stockCode is already set.
    */
   private void loadTransactions() {
      RequestParams params = new RequestParams();
      params.put("limit", this.pageLimit);
      params.put("offset", this.pageOffset);
      params.put("stock", this.stockCode);
      (new ApiClient(this.context)).get("/vtransaction/stock", params, new PositionCallback(this));
   }

   @Override
   public void onClick(View view) {
      // Both branches read stock, which is set only in bindPosition; until then a tap does nothing.
      if(this.stock == null) {
         return;
      }

      switch(view.getId()) {
      case R.id.simulation_buy:
         Intent buyIntent = new Intent(this.context, SimulationBuyActivity.class);
         Bundle buyExtras = new Bundle();
         buyExtras.putString("type", "buy");
         buyExtras.putString("code", this.stock.getCode());
         buyExtras.putString("mkt", this.stock.getMarket_id());
         buyExtras.putString("name", this.stock.getName());
         buyExtras.putString("id", this.stock.getId());
         buyIntent.putExtras(buyExtras);
         this.context.startActivity(buyIntent);
         break;
      case R.id.simulation_sale:
         Intent saleIntent = new Intent(this.context, SimulationBuyActivity.class);
         Bundle saleExtras = new Bundle();
         saleExtras.putString("type", "sale");
         saleExtras.putString("code", this.stock.getCode());
         saleExtras.putString("mkt", this.stock.getMarket_id());
         saleExtras.putString("name", this.stock.getName());
         saleExtras.putString("id", this.stock.getId());
         // SimulationBuyActivity stores this as holdingNum. The buy branch sends no "num", so
         // there holdingNum reads 0.
         saleExtras.putInt("num", this.position.getSoldblenum());
         saleIntent.putExtras(saleExtras);
         this.context.startActivity(saleIntent);
      }

   }

   @Override
   protected void onCreate(Bundle bundle) {
      this.setContentView(R.layout.activity_simulation_trade_current);
      super.onCreate(bundle);
      this.readIntentExtras();
      this.initViews();
      this.loadTransactions();
   }
}
