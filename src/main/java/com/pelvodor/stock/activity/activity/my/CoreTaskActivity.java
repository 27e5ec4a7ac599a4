/*
 * Shows the coin tasks and sends each tapped row to the screen where that task is done. The
 * publish row opens PublishTopicActivity in topic mode, and the invite row opens MyFriendActivity.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.activity.discover.PublishTopicActivity;
import com.pelvodor.stock.activity.base.BaseActivity;

/**
 * 金币任务: the ways to earn coins, each row opening the screen where the task is done.
 */
public class CoreTaskActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_core_task);
        super.onCreate(savedInstanceState);
        setTitleText("金币任务");

        findViewById(R.id.btn_task_publish).setOnClickListener(this);
        findViewById(R.id.btn_task_invite).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two rows registered in onCreate use this listener.
        switch (v.getId()) {
            case R.id.btn_task_publish:
                // public_type 1 publishes a topic
                Intent intent = new Intent(context, PublishTopicActivity.class);
                // Same value as CollectionActivity's publicType, which also opens topic
                // publishing.
                intent.putExtra("public_type", 1);
                startActivity(intent);
                break;
            case R.id.btn_task_invite:
                // The invite task is done from the friends screen.
                startActivity(new Intent(context, MyFriendActivity.class));
                break;
        }
    }
}
