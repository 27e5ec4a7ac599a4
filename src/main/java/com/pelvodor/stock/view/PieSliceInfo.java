/*
 * Holds one slice's angle, percent, index, color and label position and radius, with plain getters
 * and setters that only assign. The three-argument constructor sets angle, percent and index and
 * leaves color and the label values at 0. KLineChartListener passes a list of these as volume
 * data.
 */
package com.pelvodor.stock.view;

public class PieSliceInfo {
    private double angle;
    private double percent;
    private int index;
    private int color;
    private float labelX;
    private float labelY;
    private float labelRadius;
    public PieSliceInfo() {
    }
    public PieSliceInfo(double angle, double percent, int index) {
        this.angle = angle;
        this.percent = percent;
        this.index = index;

    }

    public int getColor() {
        return color;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public void setLabelX(float labelX) {
        this.labelX = labelX;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLabelX() {
        return labelX;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setLabelY(float labelY) {
        this.labelY = labelY;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getLabelY() {
        return labelY;
    }

    public void setLabelRadius(float labelRadius) {
        this.labelRadius = labelRadius;
    }

    public float getLabelRadius() {
        return labelRadius;
    }

    public double getAngle() {
        return angle;
    }

    public double getPercent() {
        return percent;
    }

    public int getIndex() {
        return index;
    }

}
