/*
 * Holds one detail row of time, price and num, all kept as strings and set together by the
 * constructor.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class DetailInfo implements Serializable{
    public String time;
    public String price;
    public String num;

    public DetailInfo(String time, String price, String num) {
        this.time = time;
        this.price = price;
        this.num = num;
    }
}
