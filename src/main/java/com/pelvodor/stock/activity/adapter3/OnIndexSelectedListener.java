/*
 * Callback interface with one method that receives a single int index.
 */
package com.pelvodor.stock.activity.adapter3;

public interface OnIndexSelectedListener {
    void onIndexSelected(int i);
}
