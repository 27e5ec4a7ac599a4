/*
 * Pairs a gender key with its name and an _id string, under a pinned serialVersionUID.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class GenderInfo implements Serializable {
    private static final long serialVersionUID = 1220209764322888769L;
    public String key;
    public String name;
    public String _id;
}
