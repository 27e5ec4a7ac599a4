/*
 * Declares one callback, onRefresh, which takes no arguments and returns nothing.
 */
package com.pelvodor.stock.view;

/**
 * 刷新动作监听器
 */
public interface OnRefreshListener {
  public void onRefresh();
}
