/*
 * Holds one chart sample: open, close, high, low, averages, band values, volume, a drawing scale
 * and offset, and a position index. Setters only assign, and there is no validation or derived
 * value. KLineTapTask reads price and low to place the crosshair and uses the position in the
 * list, not index, as the selection.
 */
package com.pelvodor.stock.view;

public class KLinePoint {
	private double open;
	private double close;
	private double high;
	private double low;
	private double ma;
	private float ma5;
	private float bollUpper;
	private float bollLower;
	private double price;
	private float scale;
	private float offset;
	private int index;
	private double volume;

	/**
	 * Has a setter but no getter in this class.
	 */
	private boolean rising;
	
	public KLinePoint() {
	}
	
	/**
	 * Sets only price, scale, offset, low and index; open, close, high, the averages, band values
	 * and volume stay 0 until their setters run.
	 */
	public KLinePoint(double price, float scale, float offset, double low, int index) {
		this.price = price;
		this.scale = scale;
		this.offset = offset;
		this.low = low;
		this.index = index;
	}

	public void setVolume(double volume) {
		this.volume = volume;
	}
	
	public double getVolume() {
		return volume;
	}
	
	public void setRising(boolean rising) {
		this.rising = rising;
	}

	public void setBollUpper(float bollUpper) {
		this.bollUpper = bollUpper;
	}

	public double getOpen() {
		return open;
	}

	public void setOpen(double open) {
		this.open = open;
	}

	public void setBollLower(float bollLower) {
		this.bollLower = bollLower;
	}

	public double getClose() {
		return close;
	}

	public void setClose(double close) {
		this.close = close;
	}

	public void setMa5(float ma5) {
		this.ma5 = ma5;
	}

	public double getMa() {
		return ma;
	}

	public void setMa(double ma) {
		this.ma = ma;
	}

	public double getHigh() {
		return high;
	}

	public void setHigh(double high) {
		this.high = high;
	}
	
	public float getMa5() {
		return ma5;
	}
	
	public float getBollUpper() {
		return bollUpper;
	}
	
	public float getBollLower() {
		return bollLower;
	}
	
	public double getPrice() {
		return price;
	}
	
	public float getScale() {
		return scale;
	}
	
	public float getOffset() {
		return offset;
	}
	
	public double getLow() {
		return low;
	}
	
	public int getIndex() {
		return index;
	}
}
