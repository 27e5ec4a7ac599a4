/*
 * Profile page for the user whose id arrives in the extra "needed_id". One ListView shows that
 * user's trends, and an inflated header view above it holds the tabs, a nested portfolio list, the
 * about row and a "more" row. Creation starts three GET requests through ApiClient: the first
 * portfolio page (limit 10, offset 0), the first trend page (limit 6, offset 0) and the user
 * profile. Each reply goes to a callback object that receives this activity and fills the
 * package-visible fields. More trends load when scrolling stops at the adapter footer. The chat
 * and follow buttons need a logged-in user, taken from MyApplication.cachedUserInfo, and open the
 * login screen otherwise.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter.TrendsAdapter;
import com.pelvodor.stock.activity.adapter4.PortfolioAdapter;
import com.pelvodor.stock.activity.activity.buy.CombinationDataActivity;
import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;
import com.pelvodor.stock.activity.activity.discover.TopicActivity;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.callback.ServiceClient;
import com.pelvodor.stock.model.MyGroupInfo;
import com.pelvodor.stock.model.PortfolioReallocs;
import com.pelvodor.stock.model.PortfoliosInfo;
import com.pelvodor.stock.model.TrendInfo;
import com.pelvodor.stock.model.Trends;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.model.eum.DynamicType;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class PersinalCenterActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {


    private Button chatButton;
    Button followButton;
    private LinearLayout moreLayout;
    ListView portfolioListView;

    TextView introView;

    private View headerView;

    TextView stockTab;
    TextView portfolioIndicator;
    ImageView avatarView;
    ImageView vipView;
    private RelativeLayout aboutLayout;

    UserInfo userInfo;
    MyGroupInfo groupInfo;

    TextView companyView;
    TextView emptyPortfolioText;
    TextView nameView;
    TextView userTitleView;
    TextView stockTabIndicator;

    private ListView trendListView;
    TextView tabPortfolio;
    private TextView tabTrend;

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Paging for the nested portfolio list: page size and offset of its first request.
     */
    int pageSize = 10;
    int pageOffset = 0;

    boolean isFirstLoad = true;
    List<PortfoliosInfo> portfolios;
    PortfolioAdapter portfolioAdapter;

    TrendInfo trendInfo;

    String intro;
    String detail;

    RelativeLayout tabLayout;
    TrendsAdapter trendAdapter;
    ArrayList<Trends> trends;

    /**
     * Trend paging: trendOffset grows by 6 on each load-more, so the third page is requested at
     * offset 12.
     */
    int trendPageSize = 6;
    int trendOffset;
    String filterKey = null;

    /**
     * The profile owner's id. If the extra is missing it is null: loadPortfolios then sends
     * nothing, while the other requests put the text "null" in their paths.
     */
    private String userId;
    long followedFlag;
    int trendTotalCount;
    /**
     * Picks the follow button's action: true posts a follow, false posts a cancel. It defaults to
     * false.
     */
    boolean canFollow;

    /**
     * GET /trend/user/{userId} with limit and offset. UserTrendCallback gets the page size, while
     * the portfolio callback gets the offset.
     */
    void loadTrends(int pageSize, int pageOffset) {
        RequestParams params = new RequestParams();
        params.put("limit", pageSize);
        params.put("offset", pageOffset);
        new ApiClient(context).get("/trend/user/" + userId, params, new UserTrendCallback(this, pageSize));
    }

    /**
     * Asks the server for /user/verify/{userId}; IntroCallback handles the reply.
     */
    void checkVerify(String userId) {
        DebugLog.logVerbose("======id", "/user/verify/" + userId);
        new ApiClient(context).get("/user/verify/" + userId, null, new IntroCallback(this));
    }

    /**
     * Sends nothing when userId is null. The callback receives the requested offset along with
     * this activity.
     */
    final void loadPortfolios(int pageSize, int pageOffset) {
        if (userId != null) {
            String path = "/portfolio/user/" + userId;
            RequestParams params = new RequestParams();
            params.put("limit", pageSize);
            params.put("offset", pageOffset);
            new ApiClient(context).get(path, params, new PortfolioListCallback(this, pageOffset));
        }
    }

    final void loadUserInfo() {
        new ApiClient(context).get("/user/" + userId, null, new UserInfoCallback(this));
    }

    private void initViews() {
        setTitleText("个人中心");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        // The header is inflated without a parent and later added to the trend list, so all its
        // child views must be found through headerView, not through the activity.
        headerView = LayoutInflater.from(this).inflate(R.layout.personal_headerview, null);
        introView = (TextView) headerView.findViewById(R.id.nick_name);

        tabPortfolio = (TextView) headerView.findViewById(R.id.persinal_tab_portfolio);
        tabTrend = (TextView) headerView.findViewById(R.id.persinal_tab_trend);

        tabLayout = (RelativeLayout) headerView.findViewById(R.id.persinal_info_layout);
        // Labels read "我的" when the logged-in user's id equals userId, and "他的" when nobody is
        // logged in. When someone else is logged in, the layout's own text stays. This works only
        // because onCreate reads userId before initViews runs.
        if (MyApplication.cachedUserInfo != null) {
            if (MyApplication.cachedUserInfo.id.equals(userId)) {
                tabPortfolio.setText("我的组合");
                tabTrend.setText("我的动态");
            }
        } else {
            tabPortfolio.setText("他的组合");
            tabTrend.setText("他的动态");
        }
        portfolioIndicator = (TextView) headerView.findViewById(R.id.portfolio_indicator);
        stockTab = (TextView) headerView.findViewById(R.id.trend_indicator);
        stockTabIndicator = (TextView) headerView.findViewById(R.id.following_count_view);
        emptyPortfolioText = (TextView) headerView.findViewById(R.id.location_textview);
        aboutLayout = (RelativeLayout) headerView.findViewById(R.id.about_layout);
        aboutLayout.setOnClickListener(this);
        portfolioListView = (ListView) headerView.findViewById(R.id.portfolio_listview);
        // The portfolio tab starts selected: green text with its indicator shown.
        tabPortfolio.setTextColor(getResources().getColor(R.color.base_green));
        portfolioIndicator.setVisibility(View.VISIBLE);
        trendOffset = 0;
        // Must follow the portfolioListView lookup, because initPortfolioList sets its adapter and
        // starts the first portfolio request.
        initPortfolioList();

        trendListView = (ListView) findViewById(R.id.trend_listview);
        // The header is added before setAdapter, which older Android versions require. It also
        // becomes position 0, and onItemClick accounts for that.
        trendListView.addHeaderView(headerView);
        trends = new ArrayList<Trends>();
        trendAdapter = new TrendsAdapter(context, trends);
        trendListView.setAdapter(trendAdapter);

        loadFirstTrends();
        chatButton = (Button) findViewById(R.id.chat_imagebutton);
        followButton = (Button) findViewById(R.id.follow_imagebutton);
        chatButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        initListeners();
        loadUserInfo();
        initHeaderLayout();
    }

    private void loadFirstTrends() {
        loadTrends(trendPageSize, 0);
    }

    private void initHeaderLayout() {
        moreLayout = (LinearLayout) headerView.findViewById(R.id.more_layout);
        // The "more" row's clicks go to LoadMoreClickListener, which receives this activity.
        moreLayout.setOnClickListener(new LoadMoreClickListener(this));
    }

    private void initPortfolioList() {
        portfolios = new ArrayList<PortfoliosInfo>();
        portfolioAdapter = new PortfolioAdapter(context);
        portfolioListView.setAdapter(portfolioAdapter);
        // Requests the first portfolio page with pageSize 10 and pageOffset 0.
        loadPortfolios(pageSize, pageOffset);
        portfolioListView.setOnItemClickListener(new PortfolioItemClickListener(this));
    }

    /**
     * Runs from both initViews and onCreate. Each setter replaces the earlier listener, so the
     * second run leaves the same wiring with new listener objects. The second tab is hidden, so
     * its listener cannot be reached by tapping.
     */
    private void initListeners() {
        trendListView.setOnScrollListener(this);
        trendListView.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new PersonalRefreshListener(this));
        tabPortfolio.setOnClickListener(new ShowFirstTabListener(this));
        stockTab.setVisibility(View.GONE);
        stockTab.setOnClickListener(new ShowSecondTabListener(this));


    }

    private void sendMessage() {
        openDialog();
    }

    /**
     * Does nothing until both the profile and the logged-in user are known. Following yourself
     * shows a toast and sends no request. Otherwise it posts user_id to /fan/follow and
     * FollowCallback handles the reply.
     */
    private void followUser() {
        if (userInfo == null || MyApplication.cachedUserInfo == null) {
            return;
        }

        if (userInfo.id.equals(MyApplication.cachedUserInfo.id)) {
            CommonUtil.showToast(context, "您不能关注自己");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("user_id", userInfo.id);

        new ApiClient(context).post("/fan/follow", params, new FollowCallback(this));
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set first,
     * using the minimum size. Without that step the icon would have empty bounds.
     */
    public void setButtonIcon(Button btn, int icon) {
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(icon);

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        btn.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Only a logged-in check is made here. userInfo.id is read directly, so the profile must
     * already be loaded.
     */
    public void cancelFollow() {
        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("user_id", userInfo.id);
            new ApiClient(context).post("/fan/cancel", params, new UnfollowCallback(this));
        }
    }

    /**
     * Goes through ServiceClient rather than ApiClient and posts the profile owner's id as
     * "talker" to /dialog. It sends nothing when nobody is logged in.
     */
    public void openDialog() {
        RequestParams params = new RequestParams();
        params.put("talker", userId);
        if (MyApplication.cachedUserInfo != null) {
            new ServiceClient(context).post("/dialog", params, new CreateTalkCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_imagebutton:
                // Order of checks: not logged in opens login; profile not yet loaded returns; the
                // user's own profile shows a toast; otherwise a dialog is opened.
                if (MyApplication.cachedUserInfo != null) {
                    if (userInfo == null || MyApplication.cachedUserInfo == null) {
                        return;
                    }

                    if (!userInfo.id.equals(MyApplication.cachedUserInfo.id)) {
                        sendMessage();
                    } else {
                        CommonUtil.showToast(context, "您不能给自己发消息");
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.follow_imagebutton:
                if (MyApplication.cachedUserInfo != null) {
                    // While logged in, canFollow alone chooses between following and cancelling.
                    if (canFollow) {
                        followUser();
                    } else {
                        cancelFollow();
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.about_layout:
                if (userInfo == null) {
                    break;
                }
                Intent intent = new Intent(context, AboutUsActivity.class);                  //关于我们
                // Does nothing until userInfo is loaded. The about screen receives the profile's
                // id as "id".
                intent.putExtra("id", userInfo.id);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.personal_page_center);
        super.onCreate(savedInstanceState);
        // userId must be read before initViews, because initViews starts requests that use it.
        Intent intent = getIntent();
        userId = intent.getStringExtra("needed_id");
        initViews();
        initListeners();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Same paging rule as the reward list. Nothing happens while the trend adapter is empty,
        // and a failed footer lookup counts as not at the end.
        if (trendAdapter == null || trendAdapter.getCount() == 0) {
            return;
        }

        boolean isEnd = false;
        try {
            isEnd = view.getPositionForView(trendAdapter.getFooterView()) == view.getLastVisiblePosition();
        } catch (Exception e) {
        }

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isEnd) {
            if (trendAdapter.getFooterState() == 1) {
                isFirstLoad = false;
                trendOffset += trendPageSize;
                loadTrends(trendPageSize, trendOffset);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // List positions are shifted by the header. With 3 trends, position 0 is the header,
        // positions 1 to 3 map to indexes 0 to 2, and position 4 (size + 1) is ignored.
        ArrayList<Trends> listData = trendAdapter.getItems();

        // position 0 is the header view
        if (position == 0 || position == listData.size() + 1) {
            return;
        }

        Trends item = listData.get(position - 1);
        if (item == null) {
            return;
        }

        String strType = item.getType();
        // The three portfolio trend types open CombinationDataActivity with the portfolio id as
        // the int extra "team_id", but only if the trend carries a portfolio.
        if (DynamicType.PORTFOLIO_CREATE.value.equals(strType) || DynamicType.PORTFOLIO_REALLOC.value.equals(strType)|| DynamicType.CHOOSE_PORTFOLIO.value.equals(strType)) {
            PortfoliosInfo portfolio = item.body.portfolio;
            if (portfolio != null) {
                Intent intent = new Intent(context, CombinationDataActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("team_id", portfolio.id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (DynamicType.TOPIC.value.equals(strType)) {
            // Both the data id and the author's id are parsed as ints, so a non-numeric value
            // throws NumberFormatException.
            Intent intent = new Intent(getActivity(), TopicActivity.class);
            intent.putExtra("id", Integer.parseInt(item.getData_id()));
            intent.putExtra("user_id", Integer.parseInt(item.user.id));
            intent.putExtra("name", "topic");
            startActivity(intent);
        }else if(DynamicType.STOCK_IN.value.equals(strType)|| DynamicType.STOCK_OUT.value.equals(strType)|| DynamicType.CHOOSE_STOCK.value.equals(strType)){
            PortfolioReallocs.Stock stock = item.body.stock;
            if (stock != null) {
                Intent intent = new Intent(context, SingleStockActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("code", stock.getCode());
                bundle.putString("market", stock.getMarket_id());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }


}
