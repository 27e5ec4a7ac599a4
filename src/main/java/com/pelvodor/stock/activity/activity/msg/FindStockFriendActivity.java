/*
 * User search screen: typing in the search box reaches FindStockFriendTextWatcher, searchUsers
 * posts the keyword, and FindStockFriendSearchCallback handles the reply. Item taps and the back
 * icon have their own listeners. The "type" launch extra is passed on to MessageSearchAdapter.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.groupmessage.MessageSearchAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.MsgSearchInfo;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class FindStockFriendActivity extends BaseActivity {

    private ListView listView;
    private EditText searchEdit;

    List<MsgSearchInfo.getUsers> results;
    MessageSearchAdapter resultAdapter;
    private String type;

    private void bindListeners()
    {
        // initViews must run first, since these listeners are set on listView and searchEdit,
        // which it looks up.
        searchEdit.addTextChangedListener(new FindStockFriendTextWatcher(this));
        listView.setOnItemClickListener(new FindStockFriendItemClickListener(this));
        backIconView.setOnClickListener(new FindStockFriendBackListener(this));
    }

    private void initViews()
    {
        setTitleText("找股友");
        backIconView.setImageResource(R.drawable.bg_back_button);
        rightIconView.setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.list_find_stock_friend);
        searchEdit = (EditText) findViewById(R.id.inputEdit_stock_friend);
        results = new ArrayList<MsgSearchInfo.getUsers>();
        // With no "type" extra this is null, and null is what the adapter receives.
        type = getIntent().getStringExtra("type");
        resultAdapter = new MessageSearchAdapter(context,type);
        listView.setAdapter(resultAdapter);
    }

    @Override
    public void closeActivity() {

    }

    public void searchUsers(String keyword)
    {
        // No login check here: it asks for up to 20 matches from offset 0.
        RequestParams params = new RequestParams();
        params.put("limit",20);
        params.put("offset",0);
        params.put("keyword",keyword);
        new ApiClient(context).post("/search/user",params,new FindStockFriendSearchCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_stock_friend);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

}
