/*
 * Caches one face cell's image and text views; FaceAdapter stores it as that cell's tag.
 */
package com.pelvodor.stock.myface;

import android.widget.ImageView;
import android.widget.TextView;

class FaceViewHolder {

	ImageView image;
	TextView text;
	/**
	 * Set once, in the constructor, to the adapter that created this holder.
	 */
	final FaceAdapter adapter;
	
	FaceViewHolder(FaceAdapter adapter) {
		this.adapter = adapter;
	}
}
