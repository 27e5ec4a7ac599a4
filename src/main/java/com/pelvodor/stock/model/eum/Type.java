/*
 * Enumerates trade record kinds, each with a lowercase key and Chinese label.
 */
package com.pelvodor.stock.model.eum;

public enum Type {
    /**
     * SELL and SALE carry the same des, so only name tells them apart.
     */
    BUY("buy", "买入"), SELL("sell", "卖出"),SALE("sale","卖出"),DIVIDEN("dividen","分红");

    public String name;
    public String des;

    private Type(String name, String des) {
        this.name = name;
        this.des = des;
    }
}
