/*
 * Describes a topic's cover file; id is an int here, unlike the String ids of the nested cover
 * types.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

/**
 * 主题信息封面信息
 *
 */
public class TopicCover implements Serializable{

	public int id;
	public String url;
	public String metadata;
	public String mimetype;
	public String filename;
	public String extension;

}
