/*
 * Pairs a title with an optional drawable. The constructors take either resource ids, resolved
 * once through the Context's resources, or ready values. Only the title can change afterwards.
 */
package com.pelvodor.stock.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
	public Drawable mDrawable;
	public CharSequence mTitle;
	
	public ActionItem(Context context, int titleResId, int drawableResId) {
		this.mTitle = context.getResources().getText(titleResId);
		this.mDrawable = context.getResources().getDrawable(drawableResId);
	}
	
	public ActionItem(Context context,CharSequence title, int drawableResId)
	{
		this.mTitle = title;
		this.mDrawable = context.getResources().getDrawable(drawableResId);
	}

	public ActionItem(Drawable drawable, CharSequence title) {
		this.mDrawable = drawable;
		this.mTitle = title;
	}

	/**
	 * Leaves the drawable null, so readers of mDrawable must handle a missing icon.
	 */
	public ActionItem(CharSequence title) {
		this.mDrawable = null;
		this.mTitle = title;
	}
	public void setTitle(CharSequence title){
		this.mTitle = title;
	}
}
