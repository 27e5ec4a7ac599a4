/*
 * Holds counters as ints and returns as a float; HelpMsg embeds it, and the fixed serialVersionUID
 * keeps serialized forms readable after compatible changes.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class CountInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public int comments;
    public int chooses;
    public int fans;
    public int follows;
    public int stocks;
    public int topics;
    public int trends;
    public int rewards;
    public int rewarders;
    public int coins;
    public int coin;
    public int favorites;
    public float returns;
}
