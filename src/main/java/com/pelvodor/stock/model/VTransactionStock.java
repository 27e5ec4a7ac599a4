/*
 * Pairs one VPosition with a page of VTransaction.Transaction entries and paging data as a
 * Serializable bean of private fields behind getters and setters. The list element type is the
 * inner class of VTransaction, so each element is tied to some VTransaction instance, not to this
 * object. VPosition is itself a non-static inner class, built as holder.new VPosition(), and it
 * shares many field names with Transaction, though not every type.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class VTransactionStock implements Serializable{

	/**
	 * Leaves paged, vposition and vtransactions null until set.
	 */
	public VTransactionStock() {
		
	}
	private PageInfo paged;
	private VPosition vposition;
	private List<VTransaction.Transaction> vtransactions;
	
	public PageInfo getPaged() {
		return paged;
	}
	public VPosition getVposition() {
		return vposition;
	}
	public List<VTransaction.Transaction> getVtransactions() {
		return vtransactions;
	}
	public void setPaged(PageInfo paged) {
		this.paged = paged;
	}
	/**
	 * Stores the given VPosition as is; it may belong to a different VTransactionStock than this
	 * one, since nothing checks its enclosing instance.
	 */
	public void setVposition(VPosition vposition) {
		this.vposition = vposition;
	}
	/**
	 * Keeps the caller's list reference rather than a copy, so later edits to that list show
	 * through getVtransactions.
	 */
	public void setVtransactions(List<VTransaction.Transaction> vtransactions) {
		this.vtransactions = vtransactions;
	}
	
	public class VPosition
	{
			
			public VPosition() {
				
			}
			/**
			 * Named blockfund here, whereas Transaction uses blockedfund; code mapping between the
			 * two must rename it.
			 */
			private float blockfund;
			private String created;
			private float current_marketvalue;
			private String delegated;
			private int delegatenum;
			/**
			 * floatreturn, percent and returnrate are floats with no range enforced; returnrate is
			 * a float here but a String in Transaction.
			 */
			private float floatreturn;
			private int hangingnum;
			private int id;
			private float percent;
			private float price;
			private float returnrate;
			private int soldblenum;
			/**
			 * state and status are separate Strings; the setters accept any value, null included.
			 */
			private String state;
			private String status;
			/**
			 * Holds a PortfolioReallocs.Stock next to stock_id without keeping the two consistent.
			 */
			private PortfolioReallocs.Stock stock;
			private int stock_id;
			private String traded;
			private int user_id;
			private int vaccount_id;
			
			public float getBlockfund() {
				return blockfund;
			}
			public String getCreated() {
				return created;
			}
			public float getCurrent_marketvalue() {
				return current_marketvalue;
			}
			public String getDelegated() {
				return delegated;
			}
			public int getDelegatenum() {
				return delegatenum;
			}
			public float getFloatreturn() {
				return floatreturn;
			}
			public int getHangingnum() {
				return hangingnum;
			}
			public int getId() {
				return id;
			}
			public float getPercent() {
				return percent;
			}
			public float getPrice() {
				return price;
			}
			public float getReturnrate() {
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
			public PortfolioReallocs.Stock getStock() {
				return stock;
			}
			public int getStock_id() {
				return stock_id;
			}
			public String getTraded() {
				return traded;
			}
			public int getUser_id() {
				return user_id;
			}
			public int getVaccount_id() {
				return vaccount_id;
			}
			public void setBlockfund(float blockfund) {
				this.blockfund = blockfund;
			}
			public void setCreated(String created) {
				this.created = created;
			}
			public void setCurrent_marketvalue(float current_marketvalue) {
				this.current_marketvalue = current_marketvalue;
			}
			public void setDelegated(String delegated) {
				this.delegated = delegated;
			}
			public void setDelegatenum(int delegatenum) {
				this.delegatenum = delegatenum;
			}
			public void setFloatreturn(float floatreturn) {
				this.floatreturn = floatreturn;
			}
			public void setHangingnum(int hangingnum) {
				this.hangingnum = hangingnum;
			}
			public void setId(int id) {
				this.id = id;
			}
			public void setPercent(float percent) {
				this.percent = percent;
			}
			public void setPrice(float price) {
				this.price = price;
			}
			public void setReturnrate(float returnrate) {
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
			public void setTraded(String traded) {
				this.traded = traded;
			}
			public void setUser_id(int user_id) {
				this.user_id = user_id;
			}
			public void setVaccount_id(int vaccount_id) {
				this.vaccount_id = vaccount_id;
			}
	}
	
}
