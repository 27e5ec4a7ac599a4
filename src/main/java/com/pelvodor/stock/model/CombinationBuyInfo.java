/*
 * Carries one entry of three public fields, all assigned by the single constructor; num is an int
 * while limitup is a float.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class CombinationBuyInfo implements Serializable{
    public int num;//持股比例
    public String id;//用户id
    public float limitup;//涨停后持股比例

    public CombinationBuyInfo(int num, String id, float limitup) {
        this.num = num;
        this.id = id;
        this.limitup = limitup;
    }
}
