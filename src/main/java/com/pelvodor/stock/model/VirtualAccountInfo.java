/*
 * Wraps a single Virtualaccount, a bean of account-level numbers and String fields, in a
 * Serializable holder. Virtualaccount is a non-static inner class, so one can only exist with an
 * enclosing VirtualAccountInfo, while the only holder constructor demands a Virtualaccount; the
 * way through is to construct with null, create the inner with holder.new Virtualaccount(), then
 * pass it to setVaccount.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class VirtualAccountInfo implements Serializable{

	private Virtualaccount vaccount;

	/**
	 * There is no no-arg constructor; the argument may be null and is stored unchanged.
	 */
	public VirtualAccountInfo(Virtualaccount vaccount) {
		super();
		this.vaccount = vaccount;
	}

	public Virtualaccount getVaccount() {
		return vaccount;
	}

	/**
	 * Replaces the held account; the new one's enclosing instance need not be this holder.
	 */
	public void setVaccount(Virtualaccount vaccount) {
		this.vaccount = vaccount;
	}
	
	/**
	 * Its implicit constructor leaves every number 0 and every String null, so a zero balance and
	 * an unset one look the same.
	 */
	public class Virtualaccount
	{
		/**
		 * id, average_hangdays and month_transaction_time are ints; the other numeric fields are
		 * float with about seven significant digits, so 12345678.9 becomes 12345679.0.
		 */
		private int average_hangdays;
		private float balance;
		private String created;
		private float currentposition;
		private float dayreturn;
		private String firsttransactioned;
		private int id;
		private int month_transaction_time;
		private float monthreturn;
		private float nav;
		/**
		 * rank is a String, so comparing ranks means parsing first; ordering the strings puts "10"
		 * before "9".
		 */
		private String rank;
		private String recenttransactioned;
		private String state;
		private float totalassets;
		private float totalreturn;
		private float totalreturnrate;
		private float winrate;
		
		public int getAverage_hangdays() {
			return average_hangdays;
		}
		public float getBalance() {
			return balance;
		}
		public String getCreated() {
			return created;
		}
		public float getCurrentposition() {
			return currentposition;
		}
		public float getDayreturn() {
			return dayreturn;
		}
		public String getFirsttransactioned() {
			return firsttransactioned;
		}
		public int getId() {
			return id;
		}
		public int getMonth_transaction_time() {
			return month_transaction_time;
		}
		public float getMonthreturn() {
			return monthreturn;
		}
		public float getNav() {
			return nav;
		}
		public String getRank() {
			return rank;
		}
		public String getRecenttransactioned() {
			return recenttransactioned;
		}
		public String getState() {
			return state;
		}
		public float getTotalassets() {
			return totalassets;
		}
		public float getTotalreturn() {
			return totalreturn;
		}
		public float getTotalreturnrate() {
			return totalreturnrate;
		}
		public float getWinrate() {
			return winrate;
		}
		public void setAverage_hangdays(int average_hangdays) {
			this.average_hangdays = average_hangdays;
		}
		public void setBalance(float balance) {
			this.balance = balance;
		}
		public void setCreated(String created) {
			this.created = created;
		}
		public void setCurrentposition(float currentposition) {
			this.currentposition = currentposition;
		}
		public void setDayreturn(float dayreturn) {
			this.dayreturn = dayreturn;
		}
		public void setFirsttransactioned(String firsttransactioned) {
			this.firsttransactioned = firsttransactioned;
		}
		public void setId(int id) {
			this.id = id;
		}
		public void setMonth_transaction_time(int month_transaction_time) {
			this.month_transaction_time = month_transaction_time;
		}
		public void setMonthreturn(float monthreturn) {
			this.monthreturn = monthreturn;
		}
		public void setNav(float nav) {
			this.nav = nav;
		}
		public void setRank(String rank) {
			this.rank = rank;
		}
		public void setRecenttransactioned(String recenttransactioned) {
			this.recenttransactioned = recenttransactioned;
		}
		public void setState(String state) {
			this.state = state;
		}
		public void setTotalassets(float totalassets) {
			this.totalassets = totalassets;
		}
		public void setTotalreturn(float totalreturn) {
			this.totalreturn = totalreturn;
		}
		public void setTotalreturnrate(float totalreturnrate) {
			this.totalreturnrate = totalreturnrate;
		}
		public void setWinrate(float winrate) {
			this.winrate = winrate;
		}
		
	}
}
