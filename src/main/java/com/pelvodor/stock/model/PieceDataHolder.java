/*
 * Holds one slice of data: a raw value, a color and a marker given at construction, plus angle and
 * percentValue, which read 0.0f until their setters run.
 */
package com.pelvodor.stock.model;

public class PieceDataHolder{

	private float rawValue;
	/**
	 * Nothing in this class derives angle or percentValue from rawValue; they hold whatever the
	 * setters last stored, so a later setRawValue leaves them unchanged.
	 */
	private float angle;
	private int color;
	private String marker;
	private float percentValue;

	/**
	 * color is stored unchanged and returned by getColor.
	 */
	public PieceDataHolder(float rawValue, int color, String marker) {
		this.rawValue = rawValue;
		this.color = color;
		this.marker = marker;
	}

	public float getAngle() {
		return angle;
	}

	public int getColor() {
		return color;
	}

	public String getMarker() {
		return marker;
	}

	public float getPercentValue() {
		return percentValue;
	}

	public float getRawValue() {
		return rawValue;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setMarker(String marker) {
		this.marker = marker;
	}

	public void setPercentValue(float percentValue) {
		this.percentValue = percentValue;
	}

	public void setRawValue(float rawValue) {
		this.rawValue = rawValue;
	}

}
