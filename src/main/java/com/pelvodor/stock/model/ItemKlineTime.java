/*
 * Plain holder of one int date and seven string values, all set in a single constructor call.
 */
package com.pelvodor.stock.model;

public class ItemKlineTime {

    public int date;
    public String today;
    public String yestoday;
    public String lowest;
    public String highest;
    public String currentPrice;
    public String cje;
    public String cjl;

    /**
     * The parameter order differs from the field order, so callers must follow it: yesterday
     * before today, highest before lowest, cjl before cje. For example, a call ending (..., "12",
     * "10", "x", "y") stores highest="12", lowest="10", cjl="x", cje="y".
     */
    public ItemKlineTime(int paramDate, String paramYesToday, String paramToday, String paramCurrentPrice,
            String paramHightest, String paramLowest, String paramCjl,String paramCje) {
        this.date = paramDate;
        this.yestoday = paramYesToday;
        this.today = paramToday;
        this.currentPrice = paramCurrentPrice;
        this.lowest = paramLowest;
        this.highest = paramHightest;
        this.cje = paramCje;
        this.cjl = paramCjl;
    }

}
