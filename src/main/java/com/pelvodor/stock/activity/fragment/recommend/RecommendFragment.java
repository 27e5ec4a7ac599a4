/*
 * Shows recommended topics in a pull-to-refresh list, with a banner pager as the list header. A
 * refresh, which also runs on every resume, resets to the first page and requests both banners and
 * topics. BannerCallback and RecommendCallback then fill this fragment's package-visible fields.
 * Scrolling to the footer while its state is 1 requests the next page at offset plus pageSize. The
 * banner helpers all share the handler, scrollTask and banner lists held here.
 */
package com.pelvodor.stock.activity.fragment.recommend;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.feed.RecommendTopicAdapter;
import com.pelvodor.stock.activity.base.BaseFragment;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.BannerTopic;
import com.pelvodor.stock.model.RecommentToptic;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 推荐话题
 */
public class RecommendFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    ListView listView;
    ArrayList<RecommentToptic.getTopics> topics;
    RecommendTopicAdapter adapter;
    Bitmap defaultBitmap;
    Bitmap fallbackBitmap;
    FinalBitmap imageLoader;
    SwipeRefreshLayout refreshLayout;
    private View headerView;
    BannerTopic banner;
    ViewPager bannerPager;
    TextView titleView;
    ArrayList<ImageView> bannerViews;
    ArrayList<String> bannerUrls;
    List<String> bannerTitles;
    /**
     * Created with the fragment, so the no-argument Handler binds to the Looper of the thread that
     * constructs it; scroll messages and tasks all run there.
     */
    Handler handler = new BannerHandler(this);
    BannerScheduleTask scrollTask;
    String bannerJson;
    /**
     * Holds the pager page index that AutoScrollTask reads, increments and sets.
     */
    int currentPage = 0;
    /**
     * When true, the next topic result replaces the list; otherwise it is appended.
     */
    boolean firstPage = true;
    int pageSize = 20;
    /**
     * Start index for the next topic request; it grows by pageSize for each page loaded and is
     * reset to 0 on refresh.
     */
    private int offset;
    private List<Integer> itemIds;
    int totalCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is kept when the view is recreated, so inflation and initViews run only
        // the first time, while listeners are attached every time.
        boolean inflated = rootView == null;
        if (inflated) {
            rootView = inflater.inflate(R.layout.fragment_recommend_topic, null);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused root view may still be attached to its previous container and must be detached
        // before it is returned.
        if (parent != null) {
            parent.removeView(rootView);
        }
        if (inflated) {
            initViews();
        }
        initListeners();
        isDataLoaded = true;
        lazyLoad();
        return rootView;
    }

    private void initViews() {
        defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_default);
        fallbackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_default);
        scrollTask = new BannerScheduleTask(this);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_header, null);
        bannerPager = (ViewPager) headerView.findViewById(R.id.index_header_pager);
        titleView = (TextView) headerView.findViewById(R.id.recommend_banner_title);
        listView = (ListView) rootView.findViewById(R.id.recommend_listview);
        bannerTitles = new ArrayList<String>();
        bannerViews = new ArrayList<ImageView>();
        bannerUrls = new ArrayList<String>();
        itemIds = new ArrayList<Integer>();
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        topics = new ArrayList<RecommentToptic.getTopics>();
        imageLoader = ((MyApplication) getActivity().getApplication()).getFinalBitmap();
        // The header takes list position 0, which is why item clicks subtract one.
        listView.addHeaderView(headerView);
        adapter = new RecommendTopicAdapter(getActivity(), topics);
        listView.setAdapter(adapter);
    }

    private void initListeners() {
        listView.setOnItemClickListener(new TopicItemClickListener(this));
        bannerPager.setOnPageChangeListener(new BannerPageListener(this));
        refreshLayout.setOnRefreshListener(this);
        listView.setOnScrollListener(this);
    }

    final void startAutoScroll() {
        new BannerStartThread(this).start();
    }

    @Override
    protected void lazyLoad() {
        // isPrepared is set only once the fragment is visible and onCreateView has marked the data
        // as loaded.
        if (isVisibleToUser && !isPrepared && isDataLoaded) {
            isPrepared = true;
        }
    }

    /**
     * 加载轮播图
     */
    public void loadBanners() {
        new ApiClient(context).get("/banner/topic", null, new BannerCallback(this));
    }

    @Override
    public void onRefresh() {
        // Both values are reset before the requests, so the topic result replaces the list rather
        // than being appended.
        firstPage = true;
        offset = 0;
        loadBanners();
        loadTopics();
    }

	public void loadTopics() {
        RequestParams params = new RequestParams();
        params.put("limit", pageSize);
        params.put("offset", offset);
        new ApiClient(context).get("/topic/recommend", params, new RecommendCallback(this));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (adapter != null && adapter.getCount() != 0) {
            boolean isBottom = false;
            try {
                View footerView = adapter.getFooterView();
                // If the footer cannot be located, the exception is swallowed and isBottom stays
                // false, so no page is requested.
                int end = view.getPositionForView(footerView);

                if (end == view.getLastVisiblePosition())
                    isBottom = true;
            } catch (Exception e) {

            }
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isBottom) {
                // For example, after the first page the offset goes from 0 to 20, and the result
                // is appended because firstPage is now false.
                if (adapter.getFooterState() == 1) {
                    firstPage = false;
                    offset += pageSize;
                    loadTopics();
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-requests both from the first page.
        onRefresh();
    }



}
