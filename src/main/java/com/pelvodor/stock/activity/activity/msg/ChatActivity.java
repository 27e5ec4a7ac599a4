/*
 * Group chat screen. onCreate reads the group id, member id, badge and title from the launch
 * extras, then initViews builds the list, resets the member's unread badge and loads the history.
 * A pull-down calls onRefresh, which fetches a larger window again from offset 0 instead of
 * paging. Sent text is posted to the server, and the replies go to ChatSendCallback,
 * ChatHistoryCallback and ChatUpdateCallback, which get this activity and so can reach messages
 * and messageAdapter. Each request goes out only while MyApplication.cachedUserInfo is non-null.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.groupmessage.GroupChatAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ServiceClient;
import com.pelvodor.stock.model.GroupMessageInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.view.DropdownListView;
import com.pelvodor.stock.myface.MyEditText;
import com.pelvodor.stock.view.OnRefreshListener;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {

    DropdownListView listView;
    private Button sendButton;
    MyEditText inputEdit;

    List<GroupMessageInfo.getMessages> messages;
    GroupChatAdapter messageAdapter;
    private String title ;
    private Bundle extras;
    String groupId;
    private String memberId;
    private String badge;

    String pendingText = null;

    /**
     * Window size for the history request: it starts at 0 and loadMessages adds 6 before each
     * fetch.
     */
    int limit = 0;

    private void setListeners() {
        sendButton.setOnClickListener(new ChatSendClickListener(this));
        listView.setOnRefreshListenerHead(this);
    }

    private void initViews() {
        setTitleText(title);
        listView = (DropdownListView) findViewById(R.id.chat_list);
        inputEdit = (MyEditText) findViewById(R.id.inputEdit_chat);
        sendButton = (Button) findViewById(R.id.send_chat);
        messages = new ArrayList<GroupMessageInfo.getMessages>();
        // The adapter is given the same list that the message callbacks clear.
        messageAdapter = new GroupChatAdapter(this, messages,memberId);
        listView.setAdapter(messageAdapter);
        inputEdit.addTextChangedListener(new ChatInputWatcher(this));
        clearBadge();
        loadMessages();

    }

    public void sendMessage(String message) {
        RequestParams params = new RequestParams();
        // groupId must parse as an integer, or parseInt throws NumberFormatException before any
        // request is built.
        int validId = Integer.parseInt(groupId);
        params.put("content", message);
        params.put("group", validId);
        if(MyApplication.cachedUserInfo != null) {
            new ServiceClient(context).post("/message/text",params,new ChatSendCallback(this));
        }
    }


    public void loadMessages()
    {
        int validId =  Integer.parseInt(groupId);
        // Example: the first call asks for 6 messages and the second and third for 12 and 18, all
        // from offset 0, so the whole window is fetched again rather than only the next 6.
        limit += 6;
        RequestParams params = new RequestParams();
        params.put("group", validId);
        params.put("limit", limit);
        params.put("offset", 0);
        if(MyApplication.cachedUserInfo != null)
        {
            new ServiceClient(context).get("/message",params,new ChatHistoryCallback(this));
        }

    }

    public void clearBadge()
    {
        RequestParams params = new RequestParams();
        params.put("badge", 0);
        // memberId comes from the "id" extra, and a badge count of 0 is posted for it.
        params.put("member", memberId);
        if(MyApplication.cachedUserInfo != null)
        {
            new ServiceClient(context).post("/member/badge",params,new ChatUpdateCallback(this));
        }
    }



    @Override
    public void onRefresh() {
        loadMessages();
    }


    @Override
    public void onClick(View v) {
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Skips the call when the window's soft input mode is STATE_HIDDEN or no view has focus,
        // because the window token is taken from the focused view.
        if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (this.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(this
                        .getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chatroom);
        super.onCreate(savedInstanceState);

        // Extras are read before initViews, which uses title and memberId and calls loadMessages;
        // a launch without extras leaves groupId null, and parseInt then throws
        // NumberFormatException.
        extras = new Bundle();
        extras = getIntent().getExtras();
        if (extras != null) {
            groupId = extras.getString("group_id");
            memberId = extras.getString("id");
            badge = extras.getString("badge");
            title =  extras.getString("title");
        }
        DebugLog.logVerbose("=========id", groupId + " " + memberId + " " + badge);

        initViews();
        setListeners();

    }


}
