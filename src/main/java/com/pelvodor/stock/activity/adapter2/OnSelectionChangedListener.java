/*
 * Callback that receives the whole current selection, mapping each stock id to its
 * MyCreateSecondList, after each change.
 */
package com.pelvodor.stock.activity.adapter2;

import com.pelvodor.stock.model.MyCreateSecondList;

import java.util.LinkedHashMap;

public interface OnSelectionChangedListener {

    void onSelectionChanged(LinkedHashMap<String, MyCreateSecondList> map);
}
