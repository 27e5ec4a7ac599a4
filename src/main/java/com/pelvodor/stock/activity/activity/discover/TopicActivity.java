/*
 * Detail screen for a topic, a news article or an announcement, chosen in onResume by the "name"
 * extra. Each fetch goes through ApiClient with a handler object built around this activity, and
 * the handlers can reach back through public and package methods such as loadContentInto,
 * loadComments and checkFollowing. A header view (author, title, WebView body) and a share bar sit
 * above a comment list backed by CommentAdapter. Swipe-to-refresh resets paging and reloads the
 * topic, and an idle scroll that shows the adapter footer requests the next page by offset. One
 * onClick switch gates the reward, comment and follow actions on a cached login.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.activity.feed.CommentAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.CommentList;
import com.pelvodor.stock.model.CommentType;
import com.pelvodor.stock.model.TopticMessage;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.ShareHelper;
import com.pelvodor.stock.util.WebViewUtils;
import com.pelvodor.stock.view.JustifyTextView;
import com.pelvodor.stock.view.MyClickSpanTextview;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class TopicActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AbsListView.OnScrollListener {

	/**
	 * Topic id from the int "id" extra, or 0 when it is absent; it is used in the topic request,
	 * share links and the reward and comment intents.
	 */
	private int topicId;

	SwipeRefreshLayout refreshLayout;
	/**
	 * String form of the "id" extra, parsed to int in onResume for the news and announcement
	 * modes.
	 */
	private String idParam;
	/**
	 * Display mode from the "name" extra: "single", "notice", "topic" or "clasz". Any other value,
	 * including null, makes onResume load nothing.
	 */
	private String type = null;
	private FinalBitmap bitmapCache;
	/**
	 * Loaded topic. loadComments, both share methods and the avatar click dereference it, so they
	 * need it set first.
	 */
	public TopticMessage topic;
	/**
	 * True for a pull-to-refresh and false when the scroll listener asks for a further page.
	 */
	boolean isRefresh = true;
	/**
	 * Chooses between followUser and unfollowUser when the follow button is tapped.
	 */
	boolean isNotFollowing;
	/**
	 * Comments per request; offset grows by this amount for each further page.
	 */
	int pageSize = 10;
	private int offset;

	CommentAdapter commentAdapter;
	List<CommentList.getComments> comments;
	private ListView listView;
	private RelativeLayout topLayout;
	private LinearLayout bottomLayout;
	TextView commentCountText;
	private RelativeLayout commentLayout;
	private RelativeLayout shareLayout;
	private RelativeLayout rewardLayout;
	ImageView followButton;
	TextView rewardText;
	ImageView avatarImage;
	MyClickSpanTextview contentSpanText;
	TextView authorNameText;
	TextView companyText;
	TextView createdTimeText;
	TextView topicTitleText;
	WebView contentWebView;
	private JustifyTextView contentText;
	View headerView, shareBar;
	int userId;
	int totalCount;
	private TopicWebChromeClient webChromeClient = new TopicWebChromeClient(this);

	/**
	 * Wraps the body HTML in a page that pulls its scripts and stylesheets from the app's assets
	 * by absolute file URLs. The image-collecting script is appended after the body, so the body
	 * markup already exists when it runs.
	 */
	private String buildContentHtml(String content) {
		StringBuffer htmlContent = new StringBuffer();
		htmlContent
				.append("<script type=\"text/javascript\" src=\"file:///android_asset/shCore.js\"></script>"
						+ "<script type=\"text/javascript\" src=\"file:///android_asset/brush.js\"></script>"
						+ "<script type=\"text/javascript\" src=\"file:///android_asset/client.js\"></script>"
						+ "<script type=\"text/javascript\" src=\"file:///android_asset/detail_page.js\"></script>"
						+ "<script type=\"text/javascript\">SyntaxHighlighter.all();</script>")
				.append("<script type=\"text/javascript\">function showImagePreview(var url){window.location.url= url;}</script>")
				.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/shThemeDefault.css\">"
						+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/shCore.css\">"
						+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/common.css\">");

		// Images in the content are rewritten by WebViewUtils.processHtmlImages before they go
		// into the article div.
		htmlContent
				.append("<body><div class='contentstyle' id='article_body'>"
						+ WebViewUtils.processHtmlImages(content) + "</div></body>");
		htmlContent
				.append("<script type=\"text/javascript\"> var allImgUrls = getAllImgSrc(document.body.innerHTML);</script>");
		return htmlContent.toString();
	}

	/**
	 * Static package-level entry that lets other classes in this package push HTML into the header
	 * WebView.
	 */
	static void loadContentInto(TopicActivity activity, String content) {
		activity.loadContent(content);
	}

	void loadContent(String content) {
		// Uses an empty base URL; the page's assets do not depend on it because they are
		// referenced by absolute URLs.
		contentWebView.loadDataWithBaseURL("", buildContentHtml(content),
				"text/html", "UTF-8", "");
	}

	/**
	 * read data extras
	 */
	private void readExtras() {
		// The same "id" key is read both as a String and as an int. A Bundle returns null or 0 for
		// the type that does not match the stored value, so only one of idParam and topicId
		// carries the real id.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			idParam = bundle.getString("id");
			topicId = getIntent().getIntExtra("id", 0);
			type = bundle.getString("name");
		}
	}

	/**
	 * initHeaderViews must run first because it also finds listView. Both headers are added before
	 * setAdapter, so they sit above the comments.
	 */
	private void initViews() {
		setTitleText("详情");
		commentLayout = (RelativeLayout) findViewById(R.id.topic_comment_layout);
		rewardLayout = (RelativeLayout) findViewById(R.id.reward_layout);
		shareLayout = (RelativeLayout) findViewById(R.id.share_layout);
		initHeaderViews();
		initShareBar();
		// Starts empty; this same list object is given to CommentAdapter.
		comments = new ArrayList<CommentList.getComments>();
		bitmapCache = ((MyApplication) context.getApplicationContext())
				.getFinalBitmap();
		commentAdapter = new CommentAdapter(this, comments);
		listView.addHeaderView(headerView);
		listView.addHeaderView(shareBar);
		listView.setAdapter(commentAdapter);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.comment_swipe_refresh_layout);
	}

	/**
	 * The header starts hidden. The WebView is configured and given its chrome client here, so it
	 * is ready before any content loads.
	 */
	private void initHeaderViews() {
		headerView = LayoutInflater.from(this).inflate(
				R.layout.topic_header_view, null);
		headerView.setVisibility(View.GONE);
		commentCountText = (TextView) headerView
				.findViewById(R.id.comment_count_text);
		followButton = (ImageView) headerView
				.findViewById(R.id.follow_topic_button);
		rewardText = (TextView) headerView.findViewById(R.id.reward_text);
		avatarImage = (ImageView) headerView.findViewById(R.id.image_avatar);
		authorNameText = (TextView) headerView.findViewById(R.id.liked_text);
		companyText = (TextView) headerView.findViewById(R.id.topic_time);
		createdTimeText = (TextView) headerView.findViewById(R.id.fans_text);
		topicTitleText = (TextView) headerView.findViewById(R.id.topic_date);
		contentSpanText = (MyClickSpanTextview) headerView
				.findViewById(R.id.content_spantext);
		contentText = (JustifyTextView) headerView.findViewById(R.id.content);
		// listView comes from the activity layout, not from the header.
		listView = (ListView) findViewById(R.id.topic_list);
		topLayout = (RelativeLayout) headerView.findViewById(R.id.top_layout);
		bottomLayout = (LinearLayout) headerView
				.findViewById(R.id.bottom_layout);
		contentWebView = (WebView) headerView.findViewById(R.id.webView);
		contentWebView = (WebView) headerView.findViewById(R.id.webView);
		WebViewUtils.configureWebView(contentWebView);
		contentWebView.setWebChromeClient(webChromeClient);
	}

	/**
	 * Each of the three share targets routes to onClick, which passes its view id to
	 * shareToPlatform.
	 */
	private void initShareBar() {
		shareBar = View.inflate(context, R.layout.share_to_layout, null);
		shareBar.findViewById(R.id.share_to_wechat).setOnClickListener(this);
		shareBar.findViewById(R.id.share_to_timeline).setOnClickListener(this);
		shareBar.findViewById(R.id.share_to_weibo).setOnClickListener(this);
	}

	/**
	 * Needs initViews to have run, since every field used here is assigned there; this activity is
	 * the listener for each view.
	 */
	private void bindListeners() {
		commentLayout.setOnClickListener(this);
		rewardLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		commentCountText.setOnClickListener(this);
		rewardText.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(this);
		listView.setOnScrollListener(this);
		followButton.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
	}

	/**
	 * Runs only for a logged-in user. The cached user id is parsed as an int (a non-numeric id
	 * throws NumberFormatException) and compared with userId, so a user gets a toast instead of
	 * following themselves.
	 */
	private void followUser() {
		if (MyApplication.cachedUserInfo != null) {
			final int currentUserId = Integer
					.parseInt(MyApplication.cachedUserInfo.id);
			if (userId == currentUserId) {
				CommonUtil.showToast(context, "您不能关注自己");
			} else {
				// follow
				RequestParams params = new RequestParams();
				params.put("user_id", userId);
				new ApiClient(context).post("/fan/follow", params,
						new FollowHandler(this));
			}
		}

	}

	/**
	 * Hides, empties, pauses and destroys the WebView, then nulls the field so a second call does
	 * nothing.
	 */
	private void releaseWebView() {
		if (contentWebView != null) {
			contentWebView.setVisibility(View.GONE);
			contentWebView.removeAllViews();
			contentWebView.onPause();
			contentWebView.destroy();
			contentWebView = null;
		}
	}

	/**
	 * Builds a share from the topic title, a link ending in topicId and the app's stock image
	 * path. It sends the share to the platform that matches the clicked share-bar id; any other id
	 * builds the helper but shares nothing.
	 */
	public void shareToPlatform(int id) {
		ShareHelper platformHelper = new ShareHelper(this);
		platformHelper.setTitle(topic.title);
		platformHelper.setText(topic.title);
		platformHelper.setUrl("http://stock-app.example:12414/topicS/"
				+ topicId);
		platformHelper.setImagePath(MyApplication.stockFilePath);
		if (R.id.share_to_wechat == id)
			platformHelper.shareToWechat();
		else if (R.id.share_to_timeline == id)
			platformHelper.shareToWechatMoments();
		else if (R.id.share_to_weibo == id)
			platformHelper.shareToWeibo();
	}

	/**
	 * Uses the same title, link and image as shareToPlatform but opens the general share picker,
	 * and also sets the title link.
	 */
	public void shareTopic() {
		ShareHelper helper = new ShareHelper(this);
		helper.setText(topic.title.toString());
		helper.setUrl("http://stock-app.example:12414/topicS/" + topicId);
		helper.setTitleUrl("http://stock-app.example:12414/topicS/"
				+ topicId);
		helper.setImagePath(MyApplication.stockFilePath);
		helper.setTitle(topic.title.toString());
		helper.showOneKeyShare();
	}

	/**
	 * Posts the numeric news id; NewsContentHandler receives the response.
	 */
	public void loadNews(int id) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		new ApiClient(context).post("/quotes/stock/news/content", params,
				new NewsContentHandler(this));
	}

	/**
	 * Skipped when no user is cached; asks for the follow state of userId.
	 */
	public void checkFollowing() {
		if (MyApplication.cachedUserInfo != null) {
			RequestParams params = new RequestParams();
			params.put("user_id", userId);
			new ApiClient(context).post("/fan/follow/user", params,
					new FollowStateHandler(this));
		}
	}

	/**
	 * Posts the numeric announcement id; AnnouncementContentHandler receives the response.
	 */
	public void loadAnnouncement(int id) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		new ApiClient(context).post("/quotes/stock/announcement/content",
				params, new AnnouncementContentHandler(this));
	}

	/**
	 * Skipped when no user is cached; cancels the follow of userId.
	 */
	public void unfollowUser() {
		if (MyApplication.cachedUserInfo != null) {
			RequestParams params = new RequestParams();
			params.put("user_id", userId);
			new ApiClient(context).post("/fan/cancel", params,
					new UnfollowHandler(this));
		}
	}

	/**
	 * A GET with no parameters, because the id is part of the path.
	 */
	public void loadTopic() {
		ApiClient client = new ApiClient(context);
		client.get("/topic/" + topicId, null, new TopicDetailHandler(this));
	}

	/**
	 * Pages by limit and offset: after two load-more scrolls with pageSize 10, it sends limit 10
	 * and offset 20. It reads topic.id, so the topic must already be loaded.
	 */
	public void loadComments() {
		RequestParams params = new RequestParams();
		params.put("limit", pageSize);
		params.put("offset", offset);
		ApiClient client = new ApiClient(context);
		client.get("/comment/topic/" + topic.id, params,
				new TopicCommentsHandler(this));
	}

	public int getTopicId() {
		return topicId;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.image_avatar:
			intent = new Intent(context, PersinalCenterActivity.class);
			// Passes the topic author's id as a string under "needed_id".
			intent.putExtra("needed_id", String.valueOf(topic.user.id));
			context.startActivity(intent);
			break;
		// Reward needs a cached login, otherwise the login screen opens. The intent carries
		// topicId as "comment_id" and the literal "toptic" as "type".
		case R.id.reward_layout:
		case R.id.reward_text:
			if (MyApplication.cachedUserInfo != null) {
				intent = new Intent(context, RewardActivity.class);
				intent.putExtra("comment_id", String.valueOf(topicId));
				intent.putExtra("type", "toptic");
				context.startActivity(intent);
			} else {
				intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
			}
			break;
		// The comment bar and the comment count both open WriteCommentActivity for this topic,
		// with "话题" as the title suffix. Without a login, startLoginActivity runs instead.
		case R.id.topic_comment_layout:
			if (MyApplication.cachedUserInfo != null) {
				intent = new Intent(getActivity(), WriteCommentActivity.class);
				intent.putExtra("type", CommentType.TOPIC.type);
				intent.putExtra("id", String.valueOf(topicId));
				intent.putExtra("name", "话题");
				startActivity(intent);
			} else
				startLoginActivity(this);
			break;
		case R.id.comment_count_text:
			if (MyApplication.cachedUserInfo != null) {
				intent = new Intent(getActivity(), WriteCommentActivity.class);
				intent.putExtra("type", CommentType.TOPIC.type);
				intent.putExtra("id", String.valueOf(topicId));
				intent.putExtra("name", "话题");
				startActivity(intent);
			} else
				startLoginActivity(this);
			break;
		case R.id.share_layout:
			shareTopic();
			break;
		case R.id.share_to_wechat:
		case R.id.share_to_timeline:
		case R.id.share_to_weibo:
			shareToPlatform(v.getId());
			break;
		// A logged-in user follows or unfollows according to isNotFollowing; anyone else goes to
		// login.
		case R.id.follow_topic_button:
			if (MyApplication.cachedUserInfo != null)
				if (isNotFollowing) {
					followUser();
				} else {
					unfollowUser();
				}
			else
				startActivity(new Intent(context, LoginActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set before super.onCreate. Extras are read before the views are
		// built, and listeners are bound last because bindListeners uses fields that initViews
		// assigns.
		setContentView(R.layout.activity_topic);
		super.onCreate(savedInstanceState);
		readExtras();
		initViews();
		bindListeners();
	}

	@Override
	public void onDestroy() {
		// The WebView is released before the base class finishes destroying the activity.
		releaseWebView();
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		// Marks a refresh and resets offset to 0 before reloading the topic, so paging starts
		// again from the first page.
		isRefresh = true;
		offset = 0;
		loadTopic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from another screen reloads the data. The news and
		// announcement modes hide the author bar, reward text and title. They parse idParam, which
		// throws if it is null or not numeric.
		if ("single".equals(type)) {
			int id = Integer.parseInt(idParam);
			topLayout.setVisibility(View.GONE);
			rewardText.setVisibility(View.GONE);
			topicTitleText.setVisibility(View.GONE);
			loadNews(id);
		} else if ("notice".equals(type)) {
			int id = Integer.parseInt(idParam);
			topLayout.setVisibility(View.GONE);
			rewardText.setVisibility(View.GONE);
			topicTitleText.setVisibility(View.GONE);
			loadAnnouncement(id);
		} else if ("topic".equals(type)) {
			loadTopic();

		} else if ("clasz".equals(type)) {
			loadTopic();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// There is nothing to page while the adapter is missing or empty.
		if (commentAdapter == null || commentAdapter.getCount() == 0)
			return;

		// load more when the footer is the last visible item
		boolean loadMore = false;
		// Any exception while locating the footer leaves loadMore false.
		try {
			loadMore = view
					.getPositionForView(commentAdapter.getFooterView()) == view
					.getLastVisiblePosition();
		} catch (Exception e) {
		}

		// Loads the next page only when scrolling has stopped, the footer is the last visible row
		// and the adapter reports footer state 1. For example, with the default pageSize an offset
		// of 0 becomes 10.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && loadMore
				&& commentAdapter.getFooterState() == 1) {
			isRefresh = false;
			offset = offset + pageSize;
			loadComments();
		}
	}
}
