/*
 * Names the two client operating systems as lowercase constants.
 */
package com.pelvodor.stock.model.eum;

/**
 * 终端类型
 */
public enum OS {
  ios,android
}
