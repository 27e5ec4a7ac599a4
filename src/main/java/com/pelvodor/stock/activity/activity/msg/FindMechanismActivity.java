/*
 * Screen for finding other users and filtering them by institution type. It first loads the people
 * the user follows through loadAttention and can also show keyword search results; filterByRole
 * narrows whichever of the two lists listMode names. The five tab views reach selectTab through
 * onClick, which restyles the tabs and filters by the matching role string. Replies go to
 * AttentionLoadCallback and SearchMsgCallback, and the other listeners are separate classes that
 * work on this activity's package-visible fields.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.groupmessage.AttentionAdapter;
import com.pelvodor.stock.activity.groupmessage.MessageSearchAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.MsgSearchInfo;
import com.pelvodor.stock.model.MyAttentionInfo;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class FindMechanismActivity extends BaseActivity implements View.OnClickListener {

    ImageView iconPrimary, iconTertiary;
    private ImageView iconSecondary;

    TextView tabBroker, tabPrivate, tabBank, tabFuture, tabPublic;
    LinearLayout tabContainer;
    /**
     * filterByRole only reads this and copies matches into attentionItems, so each tab filters
     * from the full set of followed users.
     */
    MyAttentionInfo attentionInfo;
    EditText searchEdit;
    ListView listView;

    String mode;
    String listMode;  // one -> 刚打开所有的列表信息 two -> 搜索之后的列表信息

    /**
     * 关注的人的信息
     **/
    ArrayList<MyAttentionInfo.getItems> attentionItems;
    AttentionAdapter attentionAdapter;

    /**
     * 搜索结果
     **/
    MsgSearchInfo searchResult;
    /**
     * Search rows now shown; filterByRole clears this list and refills it from searchResult.
     */
    List<MsgSearchInfo.getUsers> userResults;
    MessageSearchAdapter userAdapter;

    /**
     * Role string of the last chosen tab, one of private, broker, public, bank or future, and null
     * until a tab is tapped.
     */
    private String filterRole;

    //actionbar
    private TextView titleView;
    private ImageView backButton, clearButton;

    //tab
    private RelativeLayout tabLayoutPrimary, tabLayoutSecondary;
    private TextView hintPrimary, hintSecondary, hintTertiary;

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * position is selectTab's own index: 0 private, 1 broker, 2 public, 3 bank, 4 future. All five
     * tabs are first reset to no background and the normal text color so that only one looks
     * selected; the chosen tab then gets the selected background and header color, and its list is
     * filtered. An index outside 0 to 4 leaves every tab cleared and filters nothing.
     */
    @SuppressLint("NewApi")
    private void selectTab(int position) {
        tabBroker.setBackground(null);
        tabPrivate.setBackground(null);
        tabBank.setBackground(null);
        tabFuture.setBackground(null);
        tabPublic.setBackground(null);
        tabBroker.setTextColor(getResources().getColor(R.color.cusTabText));
        tabPrivate.setTextColor(getResources().getColor(R.color.cusTabText));
        tabBank.setTextColor(getResources().getColor(R.color.cusTabText));
        tabFuture.setTextColor(getResources().getColor(R.color.cusTabText));
        tabPublic.setTextColor(getResources().getColor(R.color.cusTabText));

        // Example: tapping the bank tab reaches case 3, which highlights tabBank, stores "bank" in
        // filterRole and keeps only the entries whose role equals "bank".
        switch (position) {
            case 0:
                tabPrivate.setBackgroundColor(getResources().getColor(R.color.cusTabSelected));
                tabPrivate.setTextColor(getResources().getColor(R.color.headBackground));
                filterRole = "private";
                filterByRole(filterRole);
                break;
            case 1:
                tabBroker.setBackgroundColor(getResources().getColor(R.color.cusTabSelected));
                tabBroker.setTextColor(getResources().getColor(R.color.headBackground));
                filterRole = "broker";
                filterByRole(filterRole);
                break;
            case 2:
                tabPublic.setBackgroundColor(getResources().getColor(R.color.cusTabSelected));
                tabPublic.setTextColor(getResources().getColor(R.color.headBackground));
                filterRole = "public";
                filterByRole(filterRole);
                break;
            case 3:
                tabBank.setBackgroundColor(getResources().getColor(R.color.cusTabSelected));
                tabBank.setTextColor(getResources().getColor(R.color.headBackground));
                filterRole = "bank";
                filterByRole(filterRole);
                break;
            case 4:
                tabFuture.setBackgroundColor(getResources().getColor(R.color.cusTabSelected));
                tabFuture.setTextColor(getResources().getColor(R.color.headBackground));
                filterRole = "future";
                filterByRole(filterRole);
                break;
        }
    }



    /**
     * Both backing lists are created empty before loadAttention starts its request, so
     * filterByRole never meets a null list.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("找股友");

        searchEdit = (EditText) findViewById(R.id.inputEdit_search);
        backButton = (ImageView) findViewById(R.id.title_back);
        clearButton = (ImageView) findViewById(R.id.title_rightImage_search);

        tabLayoutPrimary = (RelativeLayout) findViewById(R.id.layout_tab1);
        tabLayoutSecondary = (RelativeLayout) findViewById(R.id.layout_tab2);
        hintPrimary = (TextView) findViewById(R.id.hint1);
        hintSecondary = (TextView) findViewById(R.id.hint2);
        hintTertiary = (TextView) findViewById(R.id.hint3);
        iconPrimary = (ImageView) findViewById(R.id.icon1);
        iconSecondary = (ImageView) findViewById(R.id.icon2);
        iconTertiary = (ImageView) findViewById(R.id.icon3);
        tabBroker = (TextView) findViewById(R.id.tab_broker_mechanism);
        tabPrivate = (TextView) findViewById(R.id.tab_private_mechanism);
        tabBank = (TextView) findViewById(R.id.tab_bank_mechanism);
        tabFuture = (TextView) findViewById(R.id.tab_future_mechanism);
        tabPublic = (TextView) findViewById(R.id.tab_public_mechanism);
        tabContainer = (LinearLayout) findViewById(R.id.tab_mechanism);
        listView = (ListView) findViewById(R.id.list_mechanism);
        mode = "message";

        userResults = new ArrayList<MsgSearchInfo.getUsers>();
        attentionItems = new ArrayList<MyAttentionInfo.getItems>();

        // The five tabs share this activity's onClick, which turns view ids into selectTab
        // indices.
        tabBroker.setOnClickListener(this);
        tabPrivate.setOnClickListener(this);
        tabBank.setOnClickListener(this);
        tabFuture.setOnClickListener(this);
        tabPublic.setOnClickListener(this);
        loadAttention();
    }

    /**
     * Taps on tabLayoutPrimary and tabLayoutSecondary go to separate filter and reset listeners,
     * not to onClick.
     */
    private void bindListeners() {
        backButton.setOnClickListener(new FindMechanismBackListener(this));
        tabLayoutPrimary.setOnClickListener(new FindMechanismFilterListener(this));
        tabLayoutSecondary.setOnClickListener(new FindMechanismResetListener(this));
        listView.setOnItemClickListener(new FindMechanismItemClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Filters in place: the shown list is cleared and refilled from attentionInfo or searchResult
     * by exact, case-sensitive role match. A null listMode, or any value other than "one" or
     * "two", changes nothing, and so does "two" after a search reply that did not parse. The
     * source data for the current mode must already be loaded.
     */
    public void filterByRole(String role) {
        if ("one".equals(listMode)) {
            attentionItems.clear();
            // equals is called on each entry's role and not on the argument, so every followed
            // entry needs a non-null follow and role; a null argument just matches nothing.
            for (int i = 0; i < attentionInfo.items.size(); i++) {
                if (attentionInfo.items.get(i).follow.role.equals(role)) {
                    attentionItems.add(attentionInfo.items.get(i));
                }
            }
            attentionAdapter.notifyDataSetChanged();
        } else if ("two".equals(listMode) && searchResult != null) {
            userResults.clear();
            for (int i = 0; i < searchResult.users.size(); i++) {
                // The same null rule applies here: a search user with no role throws, while a null
                // role argument matches nothing.
                if (searchResult.users.get(i).role.equals(role)) {
                    userResults.add(searchResult.users.get(i));
                }
            }
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for at most 100 followed users from offset 0, and only while a user is cached; with no
     * cached user nothing is requested and attentionItems stays empty.
     */
    public void loadAttention() {
        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("limit", 100);
            params.put("offset", 0);
            new ApiClient(context).get("/fan/follow/user", params, new AttentionLoadCallback(this));
        }
    }

    /**
     * Unlike loadAttention, this sends without checking for a cached user and asks for up to 20
     * matches for keyword from offset 0.
     */
    public void searchUsers(String keyword) {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("offset", 0);
        params.put("keyword", keyword);
        new ApiClient(context).post("/search/user", params, new SearchMsgCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Each id maps to the index in selectTab's cases, so the public tab uses 2 and the bank
        // tab 3; other ids do nothing.
        switch (v.getId()) {
            case R.id.tab_private_mechanism:
                selectTab(0);
                break;
            case R.id.tab_broker_mechanism:
                selectTab(1);
                break;
            case R.id.tab_bank_mechanism:
                selectTab(3);
                break;
            case R.id.tab_future_mechanism:
                selectTab(4);
                break;
            case R.id.tab_public_mechanism:
                selectTab(2);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_mechanism);
        super.onCreate(savedInstanceState);
        // initViews must come before bindListeners, which sets listeners on the views that
        // initViews looks up.
        initViews();
        bindListeners();
    }


}
