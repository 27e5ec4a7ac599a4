/*
 * Builds its whole screen in code: one full-size TextView with a fixed label, replaced by the
 * notification title and alert text read from the launching Intent's extras under the
 * JPushInterface keys.
 */
package com.pelvodor.stock.receiver;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

/**
 * 用户自定义的接收消息处理Activity，显示通知的标题和内容。
 */
public class TestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("用户自定义打开的Activity");
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // Without extras the fixed label stays; a missing key makes getString return null,
            // which is shown as the text null.
            if (bundle != null) {
                textView.setText("Title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE) + "  "
                        + "Content : " + bundle.getString(JPushInterface.EXTRA_ALERT));
            }
        }
        addContentView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    }
}
