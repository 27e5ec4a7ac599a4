/*
 * Serializable record of nine strings: chng_pct, id and name, plus a second group of fields
 * prefixed top_. All are stored exactly as passed to the constructor.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class PlateInfo implements Serializable {
    public String chng_pct;
    public String id;
    public String name;
    public String top_chng_pct;
    public String top_id;
    public String top_mkt;
    public String top_name;
    public String top_sec_code;
    public String top_tclose;

    /**
     * Arguments follow field order, so the first three fill chng_pct, id and name and the
     * remaining six fill the top_ fields. For example, passing "a" through "i" sets chng_pct="a"
     * and top_tclose="i".
     */
    public PlateInfo(String chng_pct, String id, String name, String top_chng_pct, String top_id, String top_mkt, String top_name, String top_sec_code, String top_tclose) {
        this.chng_pct = chng_pct;
        this.id = id;
        this.name = name;
        this.top_chng_pct = top_chng_pct;
        this.top_id = top_id;
        this.top_mkt = top_mkt;
        this.top_name = top_name;
        this.top_sec_code = top_sec_code;
        this.top_tclose = top_tclose;
    }
}
