/*
 * Wraps a LinkedHashMap so it can be passed around as one Serializable object; the map keeps its
 * keys in insertion order, and getMap returns the stored map itself.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 传递界面数据的时候，需要将MAP转换为实体类，进行传值
 *
 */
public class SerializableMap implements Serializable{
	private LinkedHashMap<String, MyCreateSecondList> map; // 将map包装一下，
	public LinkedHashMap<String, MyCreateSecondList> getMap() {
		return map;
	}
	public void setMap(LinkedHashMap<String, MyCreateSecondList> map) {
		this.map = map;
	}
    
}
