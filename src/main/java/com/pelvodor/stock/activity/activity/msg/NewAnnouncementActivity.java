/*
 * Shows a group's announcements in a pull-to-refresh list. onCreate reads the group, member and
 * title extras. initViews then builds the adapter over the shared messages list, posts a zero
 * badge for the member and requests the first messages. Each pull grows limit by 6 and asks again
 * from offset 0, and AnnouncementGroupCallback replaces the list with the reply.
 * AnnouncementItemClickListener opens a tapped message.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.os.Bundle;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.groupmessage.GroupMessageAdapter2;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ServiceClient;
import com.pelvodor.stock.model.GroupMessageInfo;
import com.pelvodor.stock.view.DropdownListView;
import com.pelvodor.stock.view.OnRefreshListener;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class NewAnnouncementActivity extends BaseActivity implements OnRefreshListener {

    DropdownListView announcementList;
    private Bundle extras;
    private String groupId;
    private String memberId;
    private String badge;
    private String title;
    /**
     * Shared with AnnouncementGroupCallback, which fills it, and AnnouncementItemClickListener,
     * which reads it. The adapter holds this same list instance.
     */
    List<GroupMessageInfo.getMessages> messages;
    GroupMessageAdapter2 adapter;
    /**
     * Page size that grows with each load: 6 on the first request, 12 after one pull, 18 after
     * two.
     */
    private int limit=0;
    private void initViews(){
        setTitleText("最新公告");
        messages = new ArrayList<GroupMessageInfo.getMessages>();
        announcementList=(DropdownListView)findViewById(R.id.announcement_list);
        adapter = new GroupMessageAdapter2(context,messages);
        announcementList.setAdapter(adapter);
        clearBadge();
        loadMessages();
    }
    private void bindListeners(){
        announcementList.setOnRefreshListenerHead(NewAnnouncementActivity.this);
        announcementList.setOnItemClickListener(new AnnouncementItemClickListener(NewAnnouncementActivity.this));
    }
    /**
     * Sends badge 0 for memberId to /member/badge; AnnouncementUpdateCallback only logs the reply.
     */
    public void clearBadge(){
        RequestParams reqParams = new RequestParams();
        reqParams.put("badge", 0);
        reqParams.put("member", memberId);
        if(MyApplication.cachedUserInfo != null){
            new ServiceClient(context).post("/member/badge", reqParams, new AnnouncementUpdateCallback(NewAnnouncementActivity.this));
        }
    }
    public void loadMessages(){
        // groupId comes from the "group_id" extra; if that extra is missing or not numeric,
        // parseInt throws NumberFormatException.
        int groupInt = Integer.parseInt(groupId);
        limit+=6;
        RequestParams reqParams = new RequestParams();
        reqParams.put("group", groupInt);
        reqParams.put("limit", limit);
        reqParams.put("offset", 0);
        // Without cached user info nothing is sent, though limit has already grown.
        if(MyApplication.cachedUserInfo != null){
            new ServiceClient(context).get("/message", reqParams, new AnnouncementGroupCallback(NewAnnouncementActivity.this));
        }
    }
    @Override
    public void onRefresh() {
        loadMessages();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_announcement);
        super.onCreate(savedInstanceState);
        extras = new Bundle();
        extras = this.getIntent().getExtras();
        if (extras != null) {
            groupId = extras.getString("group_id");
            memberId = extras.getString("id");
            badge = extras.getString("badge");
            title = extras.getString("title");
        }
        // initViews must run after the extras are read, because loadMessages parses groupId and
        // clearBadge sends memberId.
        initViews();
        bindListeners();
    }
}
