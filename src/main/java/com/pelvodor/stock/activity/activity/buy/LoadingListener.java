/*
 * Callback type that is told each time a loading state turns on or off.
 */
package com.pelvodor.stock.activity.activity.buy;

public interface LoadingListener {

	public abstract void onLoadingChanged(boolean isLoading);
}
