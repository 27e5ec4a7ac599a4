/*
 * Wraps several lists of Transaction records and paging data in a Serializable bean whose private
 * fields are reached only through getters and setters. The nested Transaction is a non-static
 * inner class, so each one keeps a reference to the VTransaction it was created from and must be
 * built with holder.new Transaction(). Accessors store and return list references as given, so a
 * caller that edits a returned list changes the list this object holds.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class VTransaction implements Serializable {

	/**
	 * The no-arg constructor leaves every list and paged null until a setter runs, so callers must
	 * null-check before iterating.
	 */
	public VTransaction() {
		
	}
	/**
	 * all, deals, delegates, hangings and trades are independent lists; nothing here keeps them
	 * consistent with each other or with paged.
	 */
	private List<Transaction> all;
	private List<Transaction> deals;
	private List<Transaction> delegates;
	private List<Transaction> hangings;
	private PageInfo paged;
	private List<Transaction> trades;
	
	public List<Transaction> getAll() {
		return all;
	}
	public List<Transaction> getDeals() {
		return deals;
	}
	public List<Transaction> getDelegates() {
		return delegates;
	}
	public List<Transaction> getHangings() {
		return hangings;
	}
	public PageInfo getPaged() {
		return paged;
	}
	public List<Transaction> getTrades() {
		return trades;
	}
	/**
	 * Stores the caller's list itself, not a copy; null is accepted, and getAll then returns null.
	 */
	public void setAll(List<Transaction> all) {
		this.all = all;
	}
	public void setDeals(List<Transaction> deals) {
		this.deals = deals;
	}
	public void setDelegates(List<Transaction> delegates) {
		this.delegates = delegates;
	}
	public void setHangings(List<Transaction> hangings) {
		this.hangings = hangings;
	}
	public void setPaged(PageInfo paged) {
		this.paged = paged;
	}
	public void setTrades(List<Transaction> trades) {
		this.trades = trades;
	}

	/**
	 * The no-arg constructor leaves every numeric field 0 and every reference null, so an unset
	 * price reads as 0.0f rather than as missing.
	 */
	public class Transaction {
		
		public Transaction() {
			
		}
		/**
		 * Money-like amounts are float, which keeps about seven significant digits: 12345678.9 is
		 * stored as 12345679.0, so sums over many values can drift.
		 */
		private float blockedfund;
		private float commission;
		private float cost_per_stock;
		/**
		 * created, dealed, delegated and traded are kept as raw Strings; no parsing or format
		 * check happens in this class.
		 */
		private String created;
		private float current_marketvalue;
		private String dealed;
		private String delegated;
		private int delegatenum;
		private float delegateprice;
		private String describe;
		private int hangingnum;
		private int id;
		private float money;
		private int num;
		private float price;
		/**
		 * returnrate is a String here, while VTransactionStock.VPosition holds returnrate as a
		 * float, so copying between them needs parsing.
		 */
		private String returnrate;
		private int soldblenum;
		private String state;
		private String status;
		/**
		 * stock is the nested Stock type of PortfolioReallocs and is kept separately from
		 * stock_id; nothing ties the two together.
		 */
		private PortfolioReallocs.Stock stock;
		private int stock_id;
		private float tax;
		private String traded;
		private int tradenum;
		private float tradeprice;
		/**
		 * transactionType, type, state and status are four separate Strings with no checked set of
		 * values.
		 */
		private String transactionType;
		private String type;
		private int user_id;
		private int vaccount_id;
		
		public float getBlockedfund() {
			return blockedfund;
		}
		public float getCommission() {
			return commission;
		}
		public float getCost_per_stock() {
			return cost_per_stock;
		}
		public String getCreated() {
			return created;
		}
		public float getCurrent_marketvalue() {
			return current_marketvalue;
		}
		public String getDealed() {
			return dealed;
		}
		public String getDelegated() {
			return delegated;
		}
		public int getDelegatenum() {
			return delegatenum;
		}
		public float getDelegateprice() {
			return delegateprice;
		}
		public String getDescribe() {
			return describe;
		}
		public int getHangingnum() {
			return hangingnum;
		}
		public int getId() {
			return id;
		}
		public float getMoney() {
			return money;
		}
		public int getNum() {
			return num;
		}
		public float getPrice() {
			return price;
		}
		public String getReturnrate() {
			return returnrate;
		}
		public int getSoldblenum() {
			return soldblenum;
		}
		public String getState() {
			return state;
		}
		public String getStatus() {
			return status;
		}
		/**
		 * Returns the held Stock reference, so changes made through it are seen by every holder of
		 * this Transaction.
		 */
		public PortfolioReallocs.Stock getStock() {
			return stock;
		}
		public int getStock_id() {
			return stock_id;
		}
		public float getTax() {
			return tax;
		}
		public String getTraded() {
			return traded;
		}
		public int getTradenum() {
			return tradenum;
		}
		public float getTradeprice() {
			return tradeprice;
		}
		public String getTransactionType() {
			return transactionType;
		}
		public String getType() {
			return type;
		}
		public int getUser_id() {
			return user_id;
		}
		public int getVaccount_id() {
			return vaccount_id;
		}
		public void setBlockedfund(float blockedfund) {
			this.blockedfund = blockedfund;
		}
		public void setCommission(float commission) {
			this.commission = commission;
		}
		public void setCost_per_stock(float cost_per_stock) {
			this.cost_per_stock = cost_per_stock;
		}
		public void setCreated(String created) {
			this.created = created;
		}
		public void setCurrent_marketvalue(float current_marketvalue) {
			this.current_marketvalue = current_marketvalue;
		}
		public void setDealed(String dealed) {
			this.dealed = dealed;
		}
		public void setDelegated(String delegated) {
			this.delegated = delegated;
		}
		public void setDelegatenum(int delegatenum) {
			this.delegatenum = delegatenum;
		}
		public void setDelegateprice(float delegateprice) {
			this.delegateprice = delegateprice;
		}
		public void setDescribe(String describe) {
			this.describe = describe;
		}
		public void setHangingnum(int hangingnum) {
			this.hangingnum = hangingnum;
		}
		public void setId(int id) {
			this.id = id;
		}
		public void setMoney(float money) {
			this.money = money;
		}
		public void setNum(int num) {
			this.num = num;
		}
		public void setPrice(float price) {
			this.price = price;
		}
		public void setReturnrate(String returnrate) {
			this.returnrate = returnrate;
		}
		public void setSoldblenum(int soldblenum) {
			this.soldblenum = soldblenum;
		}
		public void setState(String state) {
			this.state = state;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public void setStock(PortfolioReallocs.Stock stock) {
			this.stock = stock;
		}
		public void setStock_id(int stock_id) {
			this.stock_id = stock_id;
		}
		public void setTax(float tax) {
			this.tax = tax;
		}
		public void setTraded(String traded) {
			this.traded = traded;
		}
		public void setTradenum(int tradenum) {
			this.tradenum = tradenum;
		}
		public void setTradeprice(float tradeprice) {
			this.tradeprice = tradeprice;
		}
		public void setTransactionType(String transactionType) {
			this.transactionType = transactionType;
		}
		public void setType(String type) {
			this.type = type;
		}
		public void setUser_id(int user_id) {
			this.user_id = user_id;
		}
		public void setVaccount_id(int vaccount_id) {
			this.vaccount_id = vaccount_id;
		}
	}
}
