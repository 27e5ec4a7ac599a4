/*
 * Message screen listing contacts, reloaded on every resume and whenever a broadcast with the
 * app's receiver action arrives. initViews registers the receiver, finds the views, creates the
 * members and iconIds lists and binds the listeners. onResume then builds the adapter over those
 * lists and calls loadMembers. A logged-in user triggers a member request whose handler receives
 * this activity. When logged out the list is emptied.
 */
package com.pelvodor.stock.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.groupmessage.ContactListAdapter;
import com.pelvodor.stock.activity.base.BaseFragmentActivity;
import com.pelvodor.stock.callback.ServiceClient;
import com.pelvodor.stock.model.QueryContactInfo;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragmentActivity {

    private TextView titleView;

    private LinearLayout backLayout, newLayout;

    private ImageView rightIcon;

    private Button button;

    private IntentFilter filter;
    private CallMskReceiver receiver;

    ContactListAdapter adapter;
    private ListView listView;

    List<QueryContactInfo.getMembers> members;

    final private String notifyType = "notify", topicType = "topic", stockType = "stock";
    final private String singleType = "single", remindType = "remind";
    List<String> iconIds;

    /**
     * Inner, non-static, so onReceive can call the enclosing activity's loadMembers.
     */
    public class CallMskReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the filter's action check before reloading.
            if (intent.getAction().equals("com.pelvodor.stock.activity.activity.receiver")) {
                Log.i("======111", "=============  mira receiver  ");
                loadMembers();
            }
        }
    }

    private void initViews() {

        // 注册广播接收者
        receiver = new CallMskReceiver();
        filter = new IntentFilter("com.pelvodor.stock.activity.activity.receiver");
        // Registered once per onCreate and unregistered in onDestroy, so the two calls stay
        // paired.
        registerReceiver(receiver, filter);

        backLayout = (LinearLayout) findViewById(R.id.title_layout);
        backLayout.setVisibility(View.GONE);
        newLayout = (LinearLayout) findViewById(R.id.title_layout_right);

        rightIcon = (ImageView) findViewById(R.id.title_right_img);

        button = (Button) findViewById(R.id.new_btn);

        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.icon_search);

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("消息");
        members = new ArrayList<>();
        iconIds = new ArrayList<>();

        listView = (ListView) findViewById(R.id.my_msg_list);

        // Listeners are bound here rather than in onCreate, so they are only attached after every
        // view above has been found.
        bindListeners();
    }

    private void bindListeners() {
        button.setOnClickListener(new MsgButtonClickListener(this));
        newLayout.setOnClickListener(new MsgTitleRightClickListener(this));
        listView.setOnItemClickListener(new MsgItemClickListener(this));
    }

    public void loadMembers() {
        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            // One request with offset 0 and limit 1000 returns at most 1000 members in a single
            // page.
            params.put("limit", 1000); // 查询出所有的成员
            params.put("offset", 0);
            new ServiceClient(context).get("/member", params, new MemberListResponseHandler(this));
        } else {
            // This branch uses adapter, which onResume creates before calling loadMembers.
            members.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate here, so it is in place before initViews looks
        // up views.
        setContentView(R.layout.fragment_msg);
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter is made on each resume, over the same members and iconIds lists, so
        // clearing members shows through it.
        adapter = new ContactListAdapter(context, members, iconIds);
        listView.setAdapter(adapter);
        loadMembers();
    }
}
