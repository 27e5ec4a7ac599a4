/*
 * Callback taking a title and an id; RemoveStockClick passes the removed row's pair.
 */
package com.pelvodor.stock.activity.adapter2;

public interface PairCallback
{

    void onPair(String title, String id);
}
