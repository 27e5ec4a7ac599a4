/*
 * A Serializable holder for one chart line: its float values, title, colour, visibility and an
 * optional list of time-line points. All fields are plain getters and setters. The lists are
 * stored and returned as the same objects that were passed in.
 */
package com.pelvodor.stock.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LineEntity implements Serializable {
    /**
     * Stays null until it is set through the constructor or setLineData, or until the first call
     * to put.
     */
    private List<Float> lineData;
    private String title;
    private int lineColor;
    /**
     * Lines are visible unless setDisplay(false) is called.
     */
    private boolean display = true;
    private List<KLinePoint> timeLineData;

    public LineEntity() {

    }

    public LineEntity(List<Float> lineData, String title, int lineColor) {
        this.lineData = lineData;
        this.title = title;
        this.lineColor = lineColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    public List<Float> getLineData() {
        return lineData;
    }

    public List<KLinePoint> getTimeLineData() {
        return timeLineData;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDisplay() {
        return display;
    }

    public void put(float value) {
        // The list is created on first use. Otherwise the value is appended to whatever list the
        // caller supplied, so that caller's list changes as well.
        if (lineData == null) {
            lineData = new ArrayList<Float>();
        }
        lineData.add(value);
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineData(List<Float> lineData) {
        this.lineData = lineData;
    }

    public void setTimeLineData(List<KLinePoint> timeLineData) {
        this.timeLineData = timeLineData;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
