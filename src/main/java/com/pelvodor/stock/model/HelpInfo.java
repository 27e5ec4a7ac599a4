/*
 * Pairs a list of ItemInfo entries with a PageInfo for paging.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class HelpInfo implements Serializable{
    public List<ItemInfo>items;
    public PageInfo paged;
}
