/*
 * Reminder list for one group, built like the chat screen but with no sending. onCreate reads
 * group_id, id, badge and title from the extras, then initViews creates the list and adapter,
 * resets the member's badge and loads the first six messages. A pull-down refresh calls
 * loadMessages again with a larger window. The replies go to MyRemindGroupCallback and
 * MyRemindUpdateCallback, which get this activity and so can reach messages and adapter.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.os.Bundle;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.groupmessage.GroupMessageAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ServiceClient;
import com.pelvodor.stock.model.GroupMessageInfo;
import com.pelvodor.stock.view.DropdownListView;
import com.pelvodor.stock.view.OnRefreshListener;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MyRemindActivity extends BaseActivity implements OnRefreshListener {

    private Bundle extras;
    private String groupId;
    private String memberId;
    private String badge;
    private String title;

    private int limit = 0;

    /**
     * 群聊消息
     **/
    List<GroupMessageInfo.getMessages> messages;
    DropdownListView listView;
    GroupMessageAdapter adapter;

    private void initViews() {
        setTitleText("提醒");
        // messages must exist before the adapter is built, since the adapter is given this list.
        messages = new ArrayList<GroupMessageInfo.getMessages>();
        listView = (DropdownListView) findViewById(R.id.list_my_remind);
        adapter = new GroupMessageAdapter(context, messages);
        listView.setAdapter(adapter);
        clearBadge();
        loadMessages();
    }

    private void setListeners() {
        listView.setOnRefreshListenerHead(this);
    }

    public void clearBadge() {
        RequestParams params = new RequestParams();
        params.put("badge", 0);
        params.put("member", memberId);
        // Sent only while a user is cached; memberId comes from the "id" extra and is null if no
        // extras were passed.
        if (MyApplication.cachedUserInfo != null) {
            new ServiceClient(context).post("/member/badge", params, new MyRemindUpdateCallback(this));
        }
    }

    /**
     * Each call adds 6 to limit and refetches from offset 0, giving 6, then 12, then 18 items.
     * MyRemindGroupCallback clears messages when the reply comes. groupId must parse as an
     * integer.
     */
    public void loadMessages() {
        int validId = Integer.parseInt(groupId);
        limit += 6;
        RequestParams params = new RequestParams();
        params.put("group", validId);
        params.put("limit", limit);
        params.put("offset", 0);
        if (MyApplication.cachedUserInfo != null) {
            new ServiceClient(context).get("/message", params, new MyRemindGroupCallback(this));
        }

    }

    @Override
    public void onRefresh() {
        loadMessages();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_remind);
        super.onCreate(savedInstanceState);

        extras = new Bundle();
        // Extras must be read before initViews, which calls loadMessages; without extras groupId
        // stays null and parseInt throws NumberFormatException.
        extras = getIntent().getExtras();
        if (extras != null) {
            groupId = extras.getString("group_id");
            memberId = extras.getString("id");
            badge = extras.getString("badge");
            title = extras.getString("title");
        }

        initViews();
        setListeners();
    }


}
