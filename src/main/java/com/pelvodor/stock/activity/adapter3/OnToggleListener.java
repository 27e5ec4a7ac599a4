/*
 * Callback interface with one method that receives a boolean checked state.
 */
package com.pelvodor.stock.activity.adapter3;

public interface OnToggleListener {
	void onToggled(boolean checked);
}
