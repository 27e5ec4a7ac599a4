/*
 * Runs one combined search over stocks, portfolios, users and topics and shows each kind in its
 * own list. searchType decides both the scope of a request and which lists a response replaces:
 * "et" sends no type and refreshes all four, while the other values name one section. refreshLists
 * reads the info field and copies its lists into the lists given to the adapters, then notifies
 * them. Tapping a section header grows that section's size by 10 and queries again from offset 0.
 * When the previous size already covered the section's count, a toast is shown instead.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter2.PortfolioChooseAdapter;
import com.pelvodor.stock.activity.adapter2.StockChooseAdapter;
import com.pelvodor.stock.activity.adapter2.TopicAdapter;
import com.pelvodor.stock.activity.adapter2.UserSearchAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.AllSearchInfo;
import com.pelvodor.stock.util.CustomListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class AllSearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText etSearch;
    private CustomListView listStock;
    private CustomListView listPortfolio;
    private CustomListView listUser;
    private CustomListView listTopic;
    private RelativeLayout llStock;
    private RelativeLayout llPortfolio;
    private RelativeLayout llPeople;
    private RelativeLayout llTopic;

    ArrayList<AllSearchInfo.getPortfolios> portfolios;
    ArrayList<AllSearchInfo.getStocks> stocks;
    ArrayList<AllSearchInfo.getTopics> topics;
    ArrayList<AllSearchInfo.getUsers> users;
    String searchType;
    private PortfolioChooseAdapter adapterPortfolio;
    private StockChooseAdapter adapterStock;
    private UserSearchAdapter adapterUser;
    private TopicAdapter adapterTopic;
    private String adapterType;

    /**
     * Holds the id of each stock shown, in the same order as stocks. It is handed to
     * StockChooseAdapter and rebuilt whenever the stock list is rebuilt.
     */
    private List<Integer> selectStock = new ArrayList<>();
    int numPerPage = 5;
    /**
     * Nothing in this class changes offset, so header clicks always ask from the first item.
     */
    int offset = 0;
    /**
     * Each section starts at 5 items. A header click adds 10, and a full "et" refresh resets all
     * four back to 5.
     */
    int pageSizePortfolio = 5;
    private int pagePortfolio = 0;
    int pageSizeStock = 5;
    private int pageStock = 0;
    int pageSizeTopic = 5;
    private int pageTopic = 0;
    int pageSizeUser = 5;
    private int pageUser = 0;
    /**
     * Holds the latest search response, which both refreshLists and onClick read. While it is
     * null, a header click only sets searchType.
     */
    AllSearchInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_search);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    private void initViews() {
        setTitleText("搜索");
        etSearch = (EditText) findViewById(R.id.etSearch);
        listStock = (CustomListView) findViewById(R.id.listStock);
        listPortfolio = (CustomListView) findViewById(R.id.listPortfolio);
        listUser = (CustomListView) findViewById(R.id.listUser);
        listTopic = (CustomListView) findViewById(R.id.listTopic);
        llStock = (RelativeLayout) findViewById(R.id.llStock);
        llPortfolio = (RelativeLayout) findViewById(R.id.llPortfolio);
        llPeople = (RelativeLayout) findViewById(R.id.llPeople);
        llTopic = (RelativeLayout) findViewById(R.id.llTopic);
        portfolios = new ArrayList<>();
        stocks = new ArrayList<>();
        topics = new ArrayList<>();
        users = new ArrayList<>();
        adapterType = "message";
        adapterPortfolio = new PortfolioChooseAdapter(context, portfolios);
        adapterStock = new StockChooseAdapter(context, stocks, selectStock);
        adapterUser = new UserSearchAdapter(context, users, adapterType);
        adapterTopic = new TopicAdapter(context, topics);
        listPortfolio.setAdapter(adapterPortfolio);
        listStock.setAdapter(adapterStock);
        listTopic.setAdapter(adapterTopic);
        listUser.setAdapter(adapterUser);
    }

    private void bindListeners() {
        listPortfolio.setOnItemClickListener(new CombinationItemClickListener(this));
        listStock.setOnItemClickListener(new StockItemClickListener2(this));
        listTopic.setOnItemClickListener(new TopicItemClickListener(this));
        listUser.setOnItemClickListener(new UserItemClickListener(this));
        etSearch.addTextChangedListener(new AllSearchTextWatcher(this));

        etSearch.setOnClickListener(this);
        llPortfolio.setOnClickListener(this);
        llStock.setOnClickListener(this);
        llTopic.setOnClickListener(this);
        llPeople.setOnClickListener(this);
    }

    /**
     * The branch taken needs info and the lists inside it to be non-null. A searchType that
     * matches no branch leaves every list as it is. Each branch clears its lists before adding, so
     * they mirror the response instead of growing across searches.
     */
    final void refreshLists() {
        // "et" is a fresh keyword search: all four sections are replaced and the sizes go back to
        // 5, so later header clicks grow from the base size again.
        if ("et".equals(searchType)) {
            portfolios.clear();
            stocks.clear();
            topics.clear();
            users.clear();
            selectStock.clear();
            pageSizePortfolio = 5;
            pageSizeStock = 5;
            pageSizeTopic = 5;
            pageSizeUser = 5;
            int size = info.stocks.size();
            // Ids are collected in list order, so selectStock.get(i) matches stocks.get(i) once
            // stocks is refilled below.
            for (int i = 0; i < size; i++) {
                selectStock.add(info.stocks.get(i).id);
            }
            portfolios.addAll(info.portfolios);
            stocks.addAll(info.stocks);
            topics.addAll(info.topics);
            users.addAll(info.users);
            adapterPortfolio.notifyDataSetChanged();
            adapterStock.notifyDataSetChanged();
            adapterTopic.notifyDataSetChanged();
            adapterUser.notifyDataSetChanged();
        } else if ("stock".equals(searchType)) {
            stocks.clear();
            selectStock.clear();
            int size = info.stocks.size();
            for (int i = 0; i < size; i++) {
                selectStock.add(info.stocks.get(i).id);
            }
            stocks.addAll(info.stocks);
            adapterStock.notifyDataSetChanged();
        } else if ("team".equals(searchType)) {
            portfolios.clear();
            portfolios.addAll(info.portfolios);
            adapterPortfolio.notifyDataSetChanged();
        } else if ("toptic".equals(searchType)) {
            topics.clear();
            topics.addAll(info.topics);
            adapterTopic.notifyDataSetChanged();
        } else if ("people".equals(searchType)) {
            users.clear();
            users.addAll(info.users);
            adapterUser.notifyDataSetChanged();
        }
    }

    /**
     * Sends keyword, limit and offset as a POST to /search/complex, and AllSearchCallback handles
     * the reply. Only a section searchType adds a type, mapped for example team to portfolio and
     * people to user. "et", null or any other value sends no type at all.
     */
    public void searchRemote(String key, int limit, int skip) {
        RequestParams params = new RequestParams();
        params.put("limit", limit);
        params.put("offset", skip);
        params.put("keyword", key);

        if (!"et".equals(searchType)) {
            if ("team".equals(searchType)) {
                params.put("type", "portfolio");
            } else if ("stock".equals(searchType)) {
                params.put("type", "stock");
            } else if ("toptic".equals(searchType)) {
                params.put("type", "topic");
            } else if ("people".equals(searchType)) {
                params.put("type", "user");
            }

        }
        new ApiClient(context).post("/search/complex", params, new AllSearchCallback(this));
    }

    /**
     * A header click asks for a larger first page rather than the next page. It always uses offset
     * 0 with the grown limit, so the whole section is replaced. For example, with 5 shown, a click
     * asks for 15 items. Once the size asked before already covers the section's total count, a
     * "no more" toast is posted after 1 s instead of a request. A click on etSearch also lands
     * here and matches no case.
     */
    @Override
    public void onClick(View v) {
        // Example for stocks with stockpaged.count 12. A click takes the size from 5 to 15; 5 >=
        // 12 is false, so 15 items are asked for. The next click takes it to 25; 15 >= 12 is true,
        // so the toast is posted. The size stays grown even when only the toast runs, so every
        // later click adds 10 more.
        switch (v.getId()) {
            case R.id.llStock:
                searchType = "stock";
                if (info != null) {
                    pageSizeStock += 10;
                    if (pageSizeStock - 10 >= info.stockpaged.count) {
                        // View.postDelayed runs the toast on the main thread after 1000 ms.
                        listStock.postDelayed(new NoMoreStockToast(this), 1000);
                    } else {
                        searchRemote(etSearch.getText().toString(), pageSizeStock, offset);
                    }
                }
                break;
            // The portfolio, topic and people cases follow the same pattern, each with its own
            // size, paged count and toast.
            case R.id.llPortfolio:
                searchType = "team";
                if (info != null) {
                    pageSizePortfolio += 10;
                    if (pageSizePortfolio - 10 >= info.portfoliopaged.count) {
                        listPortfolio.postDelayed(new NoMoreCombinationToast(this), 1000);
                    } else {
                        searchRemote(etSearch.getText().toString(), pageSizePortfolio, offset);
                    }
                }
                break;
            case R.id.llTopic:
                searchType = "toptic";
                if (info != null) {
                    pageSizeTopic += 10;
                    if (pageSizeTopic - 10 >= info.topicpaged.count) {
                        listTopic.postDelayed(new NoMoreTopicToast(this), 1000);
                    } else {
                        searchRemote(etSearch.getText().toString(), pageSizeTopic, offset);
                    }
                }
                break;
            case R.id.llPeople:
                searchType = "people";
                if (info != null) {
                    pageSizeUser += 10;
                    if (pageSizeUser - 10 >= info.userpaged.count) {
                        listUser.postDelayed(new NoMoreUserToast(this), 1000);
                    } else {
                        searchRemote(etSearch.getText().toString(), pageSizeUser, offset);
                    }
                }
                break;
        }
    }
}
