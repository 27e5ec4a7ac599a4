/*
 * Opens WriteCommentActivity to reply to the comment at a position captured when the row was
 * bound. The extras mark the target as a portfolio and carry the adapter's objectId as id and the
 * parent comment's id from commentTypes. The reply target is named with either the fixed anonymous
 * label or the entry's name, and that name is also stored in the adapter's replyTargetName.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvodor.stock.activity.activity.discover.WriteCommentActivity;
import com.pelvodor.stock.util.DebugLog;

class ReplyClickListener implements View.OnClickListener{
    final CommentAdapter adapter;
    final int position;

    ReplyClickListener(CommentAdapter adapter, int position){

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String object_id = String.valueOf(adapter.objectId) ;
        Intent intent = new Intent(adapter.context, WriteCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "portfolio");
        bundle.putString("id", object_id);
        if(adapter.commentTypes.get(position).anonymous){
            adapter.replyTargetName = "匿名用户";
        }else{
            adapter.replyTargetName = adapter.commentTypes.get(position).name;
        }
        bundle.putString("name", adapter.replyTargetName);
        bundle.putString("parent_id", String.valueOf(adapter.commentTypes.get(position).id));
        bundle.putString("parent_comment", "stock_parent");
        intent.putExtras(bundle);
        // Logs the position, object id, parent id and name at verbose level before launching.
        DebugLog.logVerbose("========pos",position+" "+object_id+" "
                + String.valueOf(adapter.commentTypes.get(position).id)+" "
                +adapter.commentTypes.get(position).name);
        adapter.context.startActivity(intent);
    }
}
