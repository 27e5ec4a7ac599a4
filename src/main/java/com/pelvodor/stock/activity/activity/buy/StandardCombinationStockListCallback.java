/*
 * Stores the string list chosen in the second creation step on the activity, where
 * StandardCombinationAddStockClickListener later sends it on as "list_str".
 */
package com.pelvodor.stock.activity.activity.buy;

import java.util.ArrayList;

// Stores the updated list of strings in CreateStandardCombinationSecondActivity
class StandardCombinationStockListCallback implements StockListCallback {
    final CreateStandardCombinationSecondActivity createStandardCombinationSecondActivity;

    StandardCombinationStockListCallback(CreateStandardCombinationSecondActivity createStandardCombinationSecondActivity) {
        this.createStandardCombinationSecondActivity = createStandardCombinationSecondActivity;
    }

    @Override
    public void onStockListSelected(ArrayList<String> listStr) {
        createStandardCombinationSecondActivity.listStrings = listStr;
    }
}
