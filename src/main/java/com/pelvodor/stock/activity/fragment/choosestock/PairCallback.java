package com.pelvodor.stock.activity.fragment.choosestock;

/**
 * Receives a portfolio id together with a code.
 */
public interface PairCallback {
	void onPair(String portfolioId, String code);
}
