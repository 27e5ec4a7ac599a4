/*
 * Holds one index or security quote with every value as a String.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class CommentIndexInfo implements Serializable{
    public String Mkt_type;
    public String Sec_sname;
    public String Chng_pct;
    public String Inner_code;
    public String Sec_code;
    public String Tclose;
    public String Chng;

    /**
     * Fills only Chng_pct, Sec_sname and Tclose; Mkt_type, Inner_code, Sec_code and Chng stay null
     * until set directly.
     */
    public CommentIndexInfo(String chng_pct, String sec_sname, String tclose) {
        Chng_pct = chng_pct;
        Sec_sname = sec_sname;
        Tclose = tclose;
    }
}
