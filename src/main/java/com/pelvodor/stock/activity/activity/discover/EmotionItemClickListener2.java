/*
 * Turns a tap on an emotion grid cell into an edit of PublishTopicActivity's text. A cell whose
 * label contains the delete name calls deleteLast; any other cell inserts the face span built from
 * its label.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

class EmotionItemClickListener2 implements AdapterView.OnItemClickListener {

    final PublishTopicActivity activity;

    EmotionItemClickListener2(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            // Each cell must be a LinearLayout whose second child is the TextView holding the face
            // name. A different layout makes these casts throw, and the tap is then only logged.
            LinearLayout ll = (LinearLayout) view;
            TextView textView = (TextView) ll.getChildAt(1);
            String name = textView.getText().toString();

            if (!name.contains("emotion_del_normal")) {
                activity.insertEmotion(activity.createFaceSpan(name));
            } else {
                activity.deleteLast();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
