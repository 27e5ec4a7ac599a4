/*
 * Holds one security's identifiers and quote values as strings, using the default constructor.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class IncreaseInfo implements Serializable{
    public String Sec_sname;
    public String Sec_code;
    public String Chng_pct;//涨跌比
    public String Mkt_type;
    public String Inner_code;
    public String Tclose;//收盘价
}
