/*
 * One help entry with text fields, a long created value and a CountInfo of counters.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class HelpMsg implements Serializable{
    public int id;
    public String summary;
    public long created;
    public CountInfo count;
    public String title;
    public String content;
}
