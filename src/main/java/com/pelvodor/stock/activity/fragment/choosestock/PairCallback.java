package com.pelvodor.stock.activity.fragment.choosestock;

/**
 * Receives a child fragment's edit state ("true" or "false") together with its tab tag.
 */
public interface PairCallback {
	void onPair(String editState, String tabTag);
}
