/*
 * Pairs one page of paging data with the list of reward records it covers.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 打赏　主题列表实体
 *
 */
public class RewaedInfo implements Serializable{
	public PageInfo paged;
	public ArrayList<RewardListInfo> rewards;
	
}
