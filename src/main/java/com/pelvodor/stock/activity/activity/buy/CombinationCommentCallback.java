/*
 * Fills AllCommentActivity's replies with the comments that answer one comment. On success the
 * reply list is cleared, the JSON is parsed, and the matching comments are kept. The activity then
 * shows the comment and refreshes its adapter. On failure it shows a fixed network-error toast.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.widget.Toast;

import com.pelvodor.stock.model.AllCommentInfo;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class CombinationCommentCallback implements ResultCallback {
  
  final AllCommentActivity activity;
  
  CombinationCommentCallback(AllCommentActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public void onFailure(int statusCode, String error_msg, Throwable error) {
	  DebugLog.logVerbose("=============CombinationComment", statusCode + " " + error_msg);
	  Toast.makeText(activity, Constants.networkError, Toast.LENGTH_SHORT).show();
	}
  
  @Override
  public boolean onResult(int statusCode, String content, String msg) {
      DebugLog.logVerbose("=============CombinationComment",content);
	 // The list is cleared first, so each response replaces the earlier replies instead of adding
	 // to them.
	 activity.replies.clear();
	 AllCommentInfo commentData = JsonTools.fromJson(content, AllCommentInfo.class);
	 for (int i = 0; i <commentData.comments.size(); i++) {
		 // Comments with no parent are skipped. A comment is kept only when its parent's id equals
		 // commentId and the parent's author id equals dataId. For example, with dataId 7 and
		 // commentId 42, only replies to comment 42 written by user 7 match.
		 if(commentData.comments.get(i).parent!=null&& activity.dataId==commentData.comments.get(i).parent.user.id&& activity.commentId==commentData.comments.get(i).parent.id)
             {
				 activity.replies.add(commentData.comments.get(i));
			 }
         if(commentData.comments.get(i).parent!=null)
             DebugLog.logVerbose("===========all", activity.commentId+" "+commentData.comments.get(i).parent.id);
	 }
      DebugLog.logVerbose("===========all", activity.replies.size()+"");
	 activity.showComment();
	 activity.adapter.notifyDataSetChanged();
	return false;
	}
  
}
