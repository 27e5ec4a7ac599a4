/*
 * Handles taps in an emotion grid for WriteCommentActivity. It reads the emotion name from the
 * tapped cell's second child TextView. It then either inserts that emotion's image-span token at
 * the cursor or, for the delete cell, removes text before the cursor.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

class EmotionItemClickListener implements AdapterView.OnItemClickListener {
	final WriteCommentActivity activity;

	EmotionItemClickListener(WriteCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			LinearLayout layout = (LinearLayout) view;
			TextView txt = (TextView) layout.getChildAt(1);
			String resName = txt.getText().toString();

			// Any name that contains the delete marker goes to deletion; every other name is built
			// into a token and inserted.
			if (!resName.contains("emotion_del_normal")) {
				WriteCommentActivity.insertEmotionInto(activity,
						WriteCommentActivity.emotionTextOf(activity, resName));
			} else {
				// 当点击删除按钮时
				activity.deleteEmotion();
			}
		} catch (Exception e) {
			// A cell that fails the casts or has no second child is only logged, and nothing is
			// inserted.
			e.printStackTrace();
		}
	}
}
