/*
 * Serializable holder of public fields, including a nested CountInfo reference that stays null
 * until assigned.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class ItemInfo implements Serializable {

    public int id;
    public String title;
    public long created;
    public CountInfo count;
    public String summary;
}
