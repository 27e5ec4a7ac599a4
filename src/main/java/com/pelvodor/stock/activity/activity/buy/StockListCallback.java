package com.pelvodor.stock.activity.activity.buy;

import java.util.ArrayList;

// Callback that carries an updated list of strings
public interface StockListCallback {
    void onStockListSelected(ArrayList<String> listStr);
}
