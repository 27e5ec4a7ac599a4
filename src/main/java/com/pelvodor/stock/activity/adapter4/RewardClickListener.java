/*
 * Starts the reward flow for a topic comment when MyApplication.cachedUserInfo holds a user, and
 * otherwise opens LoginActivity. The comment id extra comes from the topic adapter's commentTypes
 * entry at the position captured when the row was bound. The type extra is the literal shown.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.RewardActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

class RewardClickListener implements View.OnClickListener {
    final TopicListAdapter adapter;
    final int commentPosition;

    RewardClickListener(TopicListAdapter adapter, int commentPosition){

        this.commentPosition = commentPosition;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // 点击打赏】  如果没登录  跳转到登录页面
        if(MyApplication.cachedUserInfo != null){
            Intent intent = new Intent(adapter.context, RewardActivity.class);
            intent.putExtra("comment_id" , String.valueOf(adapter.commentTypes.get(commentPosition).id));
            intent.putExtra("type" , "toptic");
            adapter.context.startActivity(intent);
        }else {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        }
    }
}
