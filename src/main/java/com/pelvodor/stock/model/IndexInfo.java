/*
 * Holds three strings passed in at construction and a separate mutable int color, which is 0 until
 * setColumnColor is called.
 */
package com.pelvodor.stock.model;

public class IndexInfo {
    private int columnColor;
    public String Chng_pct;
    public String Sec_sname;
    public String Tclose;

    public IndexInfo(String Chng_pct, String Sec_sname, String Tclose) {
        this.Chng_pct = Chng_pct;
        this.Sec_sname = Sec_sname;
        this.Tclose = Tclose;
    }

    public int getColumnColor() {
        return this.columnColor;
    }

    public void setColumnColor(int color) {
        this.columnColor = color;
    }

}
