/*
 * Shows one investment portfolio's detail screen: its header data, rates, return chart, holdings
 * list, comments and a bottom action bar for sharing, team buying and reallocating or commenting.
 * onCreate reads the portfolio id, finds the views and wires the listeners, and requests the first
 * 15 days of return history. Each onResume fetches the portfolio again through loadPortfolio.
 * applyPortfolioState, fillPortfolioInfo and bindRates all read the shared portfolioInfo field, so
 * they can only run once it is set. Click handlers start other screens or send follow, unfollow
 * and delist requests, each handled by its own callback object.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.activity.discover.WriteCommentActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.activity.adapter2.PortfolioReallocAdapter;
import com.pelvodor.stock.activity.adapter4.CommentAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.AllCommentInfo;
import com.pelvodor.stock.model.CommentTypes;
import com.pelvodor.stock.model.MyCreateTiaocang;
import com.pelvodor.stock.model.OrganHistoryInfo;
import com.pelvodor.stock.model.OrganHistroyDrawInfo;
import com.pelvodor.stock.model.PortfolioReallocs;
import com.pelvodor.stock.model.PortfoliosInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.CustomListView;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.util.ShareHelper;
import com.pelvodor.stock.view.MyEarningsView;
import com.pelvodor.stock.view.PieChartMarker;
import com.pelvodor.stock.view.PieView;
import com.pelvodor.stock.view.MyReScrollView;
import com.loopj.android.http.RequestParams;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.FinalBitmap;

public class CombinationDataActivity extends BaseActivity implements View.OnClickListener{
	private TextView nameText;
	private TextView codeText;
	private TextView typeText;
	private TextView totalRateText;
	private TextView dayRateText;
	private TextView monthRateText;
	private TextView durationText;
	private TextView suggestText;
	private TextView rankText;
	private TextView strategyText;
	private TextView ownerNameText;
	private TextView ownerTitleText;

	private TextView ownerCompanyText;
	private ImageView avatarView;
	private TextView followerText;
	private TextView navText;
	private TextView explainText;
	private LinearLayout chartContainer;
	private LinearLayout extraLayout;
	private RelativeLayout actionLayout;

	private RelativeLayout teamBuyLayout;
	private RelativeLayout adjustLayout;
	private RelativeLayout  shareLayout;
	private RelativeLayout recordLayout;
	private LinearLayout backLayout2;
	private TextView teamBuyText;
	private TextView adjustText;
	private TextView shareText;
	private TextView shortRangeTab;
	private TextView yearRangeTab;
	TextView pieTitleText;
	private MyEarningsView earningsView;
	LinearLayout pieLegendLayout;
	TextView  remarkText;
	private TextView historyText;
	private TextView tiaocangText;
	PieView pieView;
	int  parentUserId;
	private TextView daysText;
	private CustomListView stockListView;
	private CustomListView commentListView;

	PieChartMarker pieMarker;
	private String displayName;

	
	PortfoliosInfo portfolioInfo;
	PopupWindow adjustPopup;
	me.drakeet.materialdialog.MaterialDialog dialog;
	
	int portfolioId;
	boolean notFollowed;
	private String portfolioName;
	private String ownerId;
	private String currentUserId;

	PtrClassicFrameLayout refreshLayout;
	 AllCommentInfo commentInfo;
	ArrayList<AllCommentInfo.getComments>  comments;
	ArrayList<CommentTypes> commentTypes;

	MyReScrollView   scrollView;
	 public  int  commentCount;
	String avatarId;
	 int  bottomPreDrawCount;
	 boolean isRefreshing=true;

	private long chooseStatus=0;

	private String followLabel="关注";
     ImageView followButton;

	PortfolioReallocAdapter  stockAdapter;
	 List<PortfolioReallocs.Stocks> stockList;

	 PortfolioReallocs reallocs;
	 ArrayList<MyCreateTiaocang> tiaocangList;
	private FinalBitmap imageLoader;
	 ArrayList<OrganHistoryInfo.getReturns>  returnsList;
	 OrganHistoryInfo  organHistory;
	 String  commentJson;


	int currentLimit;
	CommentAdapter  commentAdapter;

	 int defaultLimit=20;
	 int currentOffset=0;
	     private float  nav;
	    private  float  monthRate;
    private  float   dayRate;
  private  float  totalRate;

	private OrganHistroyDrawInfo drawInfo;
    public  static  List<OrganHistroyDrawInfo>     historyDrawList=new ArrayList<OrganHistroyDrawInfo>();

	/**
	 * Filled once by loadColors from the pie_colors resource, in the array's order.
	 */
	List<Integer> colors = new ArrayList();
	
	/**
	 * Each entry must be a string that Color.parseColor accepts, or it throws
	 * IllegalArgumentException. Colors are appended, so a second call would add duplicates after
	 * the first set.
	 */
	private void loadColors() {
        String[] rgbArr = getResources().getStringArray(R.array.pie_colors);

        List rgbList = Arrays.asList(rgbArr);
        for (int i = 0; i < rgbList.size(); i++) {
            String rgb = (String) rgbList.get(i);
            int color = Color.parseColor(rgb);
            colors.add(color);
        }
    }
	
	 /**
	  * Requests the portfolio by its id. The response goes to PortfolioInfoCallback, which
	  * receives this activity. Because onResume calls this, the data is fetched again each time
	  * the screen returns to the front.
	  */
	 final void loadPortfolio() {
		 String url = "/portfolio/" + portfolioId;
		 ApiClient client=new ApiClient(context);
		 client.get(url, null,new PortfolioInfoCallback(this));
		 
	 } 	
	
	 /**
	  * Requires portfolioInfo and its user to be non-null. A choosed value above zero counts as
	  * followed; zero or less counts as not followed and shows the follow icon.
	  */
	 final void applyPortfolioState() {
			 
		 chooseStatus = portfolioInfo.choosed;
		 ownerId=portfolioInfo.user.id;
		 portfolioName=portfolioInfo.name;

		if(chooseStatus > 0)
		{
			notFollowed=false;
		}
		else
		{
			notFollowed=true;
		}
			
		// When no user is logged in, the action label and action layout keep their previous state.
		// When the owner is the current user, the label is set to the realloc text and the action
		// layout is shown. Otherwise the owner id is checked against the literal values "comment"
		// and "tiaocang".
		if(MyApplication.cachedUserInfo!=null)
		{
			currentUserId=MyApplication.cachedUserInfo.id;
			if(ownerId.equals(currentUserId))
			{
				adjustText.setText("调仓") ;
				actionLayout.setVisibility(View.VISIBLE);
			}
			else if(ownerId.equals("comment"))
			{
				adjustText.setText("评论") ;
				actionLayout.setVisibility(View.GONE);
			}

			else if(ownerId.equals("tiaocang"))
			{
				adjustText.setText("调仓") ;
				actionLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				adjustText.setText("评论") ;
				actionLayout.setVisibility(View.GONE);
			}
			
		}
		if(notFollowed)
		{
			followButton.setImageResource(R.drawable.icon_portfolio_follow);	
		}
		else
		{
			followButton.setImageResource(R.drawable.icon_portfolio_followed);	
		}
		// A new adapter is built over the shared comments list each time the state is applied, so
		// callbacks that fill comments show through this adapter.
		commentAdapter = new CommentAdapter(this,portfolioName,portfolioId,comments);
		commentListView.setAdapter(commentAdapter);
		 scrollView.getViewTreeObserver().addOnPreDrawListener(new ScrollLoadPreDrawListener(this));


	 }
	

	/**
	 * Null owner fields become empty strings so the TextViews never receive null. A type other
	 * than "normal" or "standard" leaves the type, days and duration views unchanged.
	 */
	final void fillPortfolioInfo() {
		displayName=portfolioInfo.name;
		nameText.setText(portfolioInfo.name);
		codeText.setText(portfolioInfo.code);

		ownerNameText.setText(portfolioInfo.user.name==null?"":portfolioInfo.user.name);
		ownerTitleText.setText(portfolioInfo.user.title==null?"":portfolioInfo.user.title);
		ownerCompanyText.setText(portfolioInfo.user.company==null?"":portfolioInfo.user.company);
		
		if(portfolioInfo.type.equals("normal"))
		{
			typeText.setText("普通");
			daysText.setVisibility(View.GONE);
			durationText.setText("一直有效");
		}
		else if(portfolioInfo.type.equals("standard"))
		{
			typeText.setText("标准");
			// For a standard portfolio the day count shows in two views, for example days = 30
			// gives "30天组合" and "30天".
			daysText.setText(portfolioInfo.days+"天组合");
			durationText.setText(portfolioInfo.days+"天");
		}
		followerText.setText(portfolioInfo.count.chooses + "人关注");

		if(portfolioInfo.user.avatar!=null)
		{
	    // The avatar URL is the API base URL followed by the storage path built from the avatar
	    // id. It is loaded only when an avatar object is present.
	    imageLoader.display(avatarView, Constants.API_URL+ CommonUtil.getStoragePath(portfolioInfo.user.avatar.id));
		}

		strategyText.setText(portfolioInfo.strategy);
		suggestText.setText(portfolioInfo.suggest);
		explainText.setText(portfolioInfo.explain);
	}

	/**
	 * The backing lists are created before their adapters so each adapter holds the same list
	 * instance that later responses fill.
	 */
	private void initViews() {
		stockList=new ArrayList<PortfolioReallocs.Stocks>();
		tiaocangList=new ArrayList<MyCreateTiaocang>();
		returnsList=new ArrayList<>();
		 commentTypes=new ArrayList<>();
        currentLimit=defaultLimit;
		earningsView=(MyEarningsView)findViewById(R.id.view_earnings);
		explainText=(TextView)findViewById(R.id.text_explain);
		refreshLayout=(PtrClassicFrameLayout)findViewById(R.id.refresh_layout);
		nameText=(TextView)findViewById(R.id.text_combination_name);
		codeText=(TextView)findViewById(R.id.text_combination_code);
		typeText=(TextView)findViewById(R.id.text_combination_type);
		followerText=(TextView)findViewById(R.id.text_follower);
		ownerNameText=(TextView)findViewById(R.id.text_owner_name);
		ownerTitleText=(TextView)findViewById(R.id.text_owner_title);
		ownerCompanyText=(TextView)findViewById(R.id.text_owner_company);
		strategyText=(TextView)findViewById(R.id.text_investment_strategy);
		suggestText=(TextView)findViewById(R.id.text_suggest);
		durationText=(TextView)findViewById(R.id.text_duration);
		adjustText=(TextView)findViewById(R.id.tv_portfolio_adjust);
		teamBuyText=(TextView)findViewById(R.id.tv_team_buy);
		shareText=(TextView)findViewById(R.id.tv_portfolio_share);
		rankText=(TextView)findViewById(R.id.text_rank);
		avatarView=(ImageView)findViewById(R.id.img_user_avatar);
		totalRateText=(TextView)findViewById(R.id.text_total_rate);
		navText=(TextView)findViewById(R.id.text_nav);
		dayRateText=(TextView)findViewById(R.id.text_day_rate);
		monthRateText=(TextView)findViewById(R.id.text_month_rate);
		 // rightLayout and chartContainer are both bound to the same layout_right view.
		 rightLayout=(LinearLayout)findViewById(R.id.layout_right);
		chartContainer=(LinearLayout)findViewById(R.id.layout_right);
		actionLayout=(RelativeLayout)findViewById(R.id.layout_action);
		remarkText=(TextView)findViewById(R.id.text_combination_remarks);
		daysText=(TextView)findViewById(R.id.tv_days);
		backLayout2=(LinearLayout)findViewById(R.id.layout_back2);
		extraLayout=(LinearLayout)findViewById(R.id.layout_extra_info);
		teamBuyLayout=(RelativeLayout)findViewById(R.id.layout_team_buy);
		adjustLayout=(RelativeLayout)findViewById(R.id.layout_portfolio_adjust);
		tiaocangText=(TextView)findViewById(R.id.tv_portfolio_tiaocang);
		pieView=(PieView)findViewById(R.id.pie_view);
		pieMarker=(PieChartMarker)findViewById(R.id.pie_marker);
		pieLegendLayout=(LinearLayout)findViewById(R.id.layout_pie_legends);
		recordLayout=(RelativeLayout)findViewById(R.id.layout_team_record);
		shortRangeTab=(TextView)findViewById(R.id.tv_short_range);
		yearRangeTab=(TextView)findViewById(R.id.tv_year_range);
		pieTitleText=(TextView)findViewById(R.id.text_position_change);
		historyText=(TextView)findViewById(R.id.tv_return_history);
		shareLayout=(RelativeLayout)findViewById(R.id.layout_share);
		followButton=(ImageView)findViewById(R.id.img_follow);
		comments=new ArrayList<AllCommentInfo.getComments>();
		 stockListView=(CustomListView)findViewById(R.id.list_portfolio_realloc);
		commentListView=(CustomListView)findViewById(R.id.list_team_comment);
		 scrollView=(MyReScrollView)findViewById(R.id.scroll_view);


		 stockAdapter=new PortfolioReallocAdapter(this, stockList);
         stockListView.setAdapter(stockAdapter);
		stockListView.setOnItemClickListener(new StockItemClickListener(this));
		// Runs during onCreate after portfolioId has been read from the extras, so the request
		// already carries the right id.
		loadReturnHistory(15, 0);//默认加载最近15天的历史数据
	}
	 
	/**
	 * Must run after initViews, because each listener is attached to a view that initViews looks
	 * up.
	 */
	private void initListeners() {
		 avatarView.setOnClickListener(new OpenOwnerProfileClickListener(this));
		 actionLayout.setOnClickListener(new MoreClickListener(this));
		refreshLayout.setPtrHandler(new PullRefreshHandler(this));
		backLayout2.setOnClickListener(this);
		teamBuyLayout.setOnClickListener(this);
		adjustLayout.setOnClickListener(this);
		extraLayout.setOnClickListener(this);
		tiaocangText.setOnClickListener(this);
		recordLayout.setOnClickListener(this);
		historyText.setOnClickListener(this);
		followButton.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		shortRangeTab.setOnClickListener(this);
		yearRangeTab.setOnClickListener(this);

	}
	

	
 	/**
 	 * Changes the alpha of the whole activity window, where 1 is opaque. showAdjustPopup sets it
 	 * to 0.9 to dim the screen behind the popup.
 	 */
 	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams params= getWindow().getAttributes();
		params.alpha = alpha;           
		getWindow().setAttributes(params);
	}

    /**
     * 获取历史调仓
     * @param limit
     * @param offset
     */
    public void loadReallocs(int limit,int offset) {
        // limit and offset page through the realloc records, and the response goes to
        // ReallocsCallback.
        String url="/portfolio/realloc/" + portfolioId;
        RequestParams  params=new RequestParams();
        params.put("limit", limit);
        params.put("offset", offset);
        ApiClient client = new ApiClient(this.context);
        client.get(url,params, new ReallocsCallback(this));
    }

	/**
	 * data_id, limit, offset and type become query parameters. The limit is also handed to
	 * CommentListCallback along with this activity.
	 */
	public void loadComments(int data_id,int limit,int offset,String type) {
		RequestParams params = new RequestParams();
		params.put("data_id",data_id);
		params.put("limit", limit);
		params.put("offset", offset);
		params.put("type", type);
		ApiClient client = new ApiClient(this);
		client.get( "/comment", params,new CommentListCallback(this,limit));
	}


	/**
	 * Sends a DELETE with headers for this portfolio. Unlike followPortfolio it makes no login
	 * check here.
	 */
	public void unfollowPortfolio()
	{
    	RequestParams params = new RequestParams();
		params.put("portfolio_id", portfolioId);
		 ApiClient  client=new ApiClient(context);
		 client.deleteWithHeaders("/choose/portfolio/user", params, new UnfollowPortfolioCallback(this));

	}
	/**
	 * Asks for the latest limit return entries from offset. The tabs use 15 for the short range
	 * and 365 for the year range.
	 */
	public void loadReturnHistory(int limit, int offset)
	{
		String  url="/portfolio/return/"+portfolioId;
		RequestParams params = new RequestParams();
		 params.put("limit", limit);
	   params.put("offset", offset);
		 ApiClient    client=new ApiClient(context);

		 client.get(url, params, new OrganHistoryCallback(this));

	}

	/**
	 * The portfolio id goes into the bundle as a string, together with the type "portfolio" and
	 * the current portfolio name.
	 */
	public void writeComment() {
		String group_id =  ""+portfolioId;
		Intent intent = new Intent(context, WriteCommentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("type", "portfolio");
		bundle.putString("id", group_id);
		bundle.putString("name", portfolioName);
		bundle.putString("parent_comment", "stock");
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Does nothing when no user is cached, so a logged-out tap on the follow icon sends no
	 * request.
	 */
	public void followPortfolio()
	{
		if(MyApplication.cachedUserInfo!=null)
		{
		RequestParams params = new RequestParams();
		params.put("portfolio_id", portfolioId);
		ApiClient  client=new ApiClient(this);
		 client.post("/choose/portfolio/user", params, new FollowPortfolioCallback(this));
		}
	}

	/**
	 * The share text and title reuse whatever totalRateText already shows. If bindRates has not
	 * run yet, the rate part is empty. Each setter calls ShareHelper.getInstance(this) and sets
	 * one value, and showOneKeyShare opens the share sheet with the values set above.
	 */
	public void sharePortfolio() {

		if(portfolioInfo==null)
			return;
		ShareHelper.getInstance(this).setText(portfolioInfo.name + "(累计收益：" + totalRateText.getText().toString()+ ")");
		ShareHelper.getInstance(this).setTitle(portfolioInfo.name + "(累计收益：" + totalRateText.getText().toString() + ")");
		ShareHelper.getInstance(this).setUrl("http://share.example:12414/portfolioS/" + portfolioId);
		ShareHelper.getInstance(this).setTitleUrl("http://share.example:12414/portfolioS/" + portfolioId);
		ShareHelper.getInstance(this).setImagePath(MyApplication.stockFilePath);
		ShareHelper.getInstance(this).showOneKeyShare();

	}

     /**
      * Each rate is a fraction that is multiplied by 100 and formatted before parsing, so the sign
      * checks below use the formatted value. For example a totalRate of -0.03 becomes -3.0, takes
      * the negative branch, turns green and shows "-3.0%". A positive value gets a "+" prefix and
      * red text, and exactly zero shows in white.
      */
     protected void  bindRates(){
     nav = portfolioInfo.nav;
     monthRate = portfolioInfo.monthrate;
     dayRate = portfolioInfo.dayrate;
     totalRate = portfolioInfo.totalrate;

		// NAV is rounded to four decimals with US symbols so the dot separator parses back, for
		// example 1.23456 becomes "1.2346" and then 1.2346.
		double roundedNav = Double.parseDouble(new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US)).format(nav));
		double monthrate = Double.parseDouble(NumberFormatter.getInstance().format(monthRate * 100));
		double dayrate = Double.parseDouble(NumberFormatter.getInstance().format(dayRate * 100));
		double totalrate = Double.parseDouble(NumberFormatter.getInstance().format(totalRate * 100));

            navText.setText(roundedNav + "");

            if (monthrate > 0)
                monthRateText.setText("+" + (monthrate) + "%");
            else
                monthRateText.setText((monthrate) + "%");
            if (dayrate > 0)
                dayRateText.setText("+" + (dayrate) + "%");
            else
                dayRateText.setText((dayrate) + "%");
            if (totalrate > 0) {
                totalRateText.setTextColor(getResources().getColor(R.color.stock_red));
                totalRateText.setText("+" + (totalrate) + "%");
            } else if (totalrate < 0) {
                totalRateText.setTextColor(getResources().getColor(R.color.stock_green));
                totalRateText.setText((totalrate) + "%");
            } else {
                totalRateText.setTextColor(getResources().getColor(R.color.white));
                totalRateText.setText((totalrate) + "%");
            }
            rankText.setText(portfolioInfo.rank + "");


}
    /*弹出 调仓 选择组合 的弹窗*/
	public void showAdjustPopup() {
		// The popup's confirm and cancel buttons get their own listeners, each holding a reference
		// to this activity.
		View view = LayoutInflater.from(this).inflate(R.layout.popup_combination_adjust, null);
		Button confirmButton = (Button) view.findViewById(R.id.btn_popup_adjust_confirm);
		Button cancelButton = (Button) view.findViewById(R.id.btn_popup_adjust_cancel);
		confirmButton.setOnClickListener(new PopupConfirmClickListener(this));
		cancelButton.setOnClickListener(new PopupCancelClickListener(this));
		adjustPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// make popup dismiss when click outside
		adjustPopup.setFocusable(true);
		adjustPopup.setTouchable(true);
		adjustPopup.setOutsideTouchable(true);
		// set background drawable
		adjustPopup.setBackgroundDrawable(new ColorDrawable(0xB0000000));
		// Anchored to the bottom of the window that holds layout_action, offset 90 pixels upward.
		adjustPopup.showAtLocation((View) findViewById(R.id.layout_action), Gravity.BOTTOM, 0, 90);
		setWindowAlpha(0.9f);
		// set onDismissLister
		adjustPopup.setOnDismissListener(new PopupDismissListener(this));
	}
	
	/**
	 * Outside touches cancel the dialog. The refresh view's listener also receives this activity.
	 */
	public void showDelistDialog() {
		dialog = new me.drakeet.materialdialog.MaterialDialog(this);
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_combination_delist, null);
		TextView closeView = (TextView)dialogView.findViewById(R.id.combination_dialog_close);
		TextView refreshView = (TextView)dialogView.findViewById(R.id.combination_dialog_refresh);
		closeView.setOnClickListener(new DialogCloseClickListener(this));
		refreshView.setOnClickListener(new RefreshClickListener(this));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(dialogView).show();
	} 
	
	 /**
	  * Posts the delist request with no parameters; the id is part of the path. The response goes
	  * to ClosePortfolioCallback.
	  */
	 public void delistPortfolio() {
		 ApiClient  client=new ApiClient(this);
		 client.post("/portfolio/delist/" + portfolioId, null, new ClosePortfolioCallback(this));
	 }
	
	@Override
	    public int getTintColorResId() {
        return R.color.common_status_bar_blue_light;
    }

	@Override
	   protected void onCreate(Bundle savedInstanceState) {
		   // The layout is set before super.onCreate, so it is already in place when the
		   // superclass runs. Without a "team_id" extra, portfolioId stays 0.
		   setContentView(R.layout.activity_combination_data);
		   super.onCreate(savedInstanceState);
	 	  Bundle bundle = getIntent().getExtras();
	 	   if(bundle!=null) {	  
	 		   portfolioId = bundle.getInt("team_id");
	 	   }
		 // Colors and views are prepared before listeners are attached, and initViews also starts
		 // the first return-history request.
		 imageLoader = MyApplication.getInstance().getFinalBitmap();
		 loadColors();
		 initViews();
		 initListeners();
	 }

	@Override
	protected void onResume() {
		super.onResume();
            loadPortfolio();
	}

	/**
	 * Turns each loaded return entry into a chart point of daily rate and created time. When
	 * organHistory is null, the chart gets the existing historyDrawList unchanged. That list is
	 * static, so every instance of this screen shares it.
	 */
	public void updateDrawData()
	{
		if(organHistory!=null) {

			int dataSize=returnsList.size();

			List<OrganHistroyDrawInfo> drawList=new ArrayList<>();
			for(int i=0;i<dataSize;i++){

				float  y=returnsList.get(i).dayrate;
				long time=returnsList.get(i).created;
				drawInfo=new OrganHistroyDrawInfo(y,time);
				drawList.add(drawInfo);
			}
			historyDrawList=drawList;

		}

		earningsView.setHistroyList(historyDrawList);
	}



	/**
	 * The share, team buy and adjust branches each highlight the tapped button in red with white
	 * text and reset the other two to the normal colors.
	 */
	public void onClick(View v) {

        switch (v.getId())

		{
			case R.id.layout_back2:
				 finish();
				 break;
			case R.id.layout_share:
				shareLayout.setBackgroundResource(R.color.custom_btn_red);
				adjustLayout.setBackgroundResource(R.color.main_bg_color);
				teamBuyLayout.setBackgroundResource(R.color.main_bg_color);
				shareText.setTextColor(getResources().getColor(R.color.white));
				teamBuyText.setTextColor(getResources().getColor(R.color.text_color));
				adjustText.setTextColor(getResources().getColor(R.color.text_color));
				sharePortfolio();
				break;

		case R.id.layout_team_buy:
			// Team buy needs a logged-in user; otherwise the login screen opens instead.
			if(MyApplication.cachedUserInfo!=null) {
				shareLayout.setBackgroundResource(R.color.main_bg_color);
				adjustLayout.setBackgroundResource(R.color.main_bg_color);
				teamBuyLayout.setBackgroundResource(R.color.custom_btn_red);

				teamBuyText.setTextColor(getResources().getColor(R.color.white));
				shareText.setTextColor(getResources().getColor(R.color.text_color));
				adjustText.setTextColor(getResources().getColor(R.color.text_color));
				Intent intent = new Intent(context, CombinationTeamBuyActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("team_id",portfolioId);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
			 else
               {
			    startActivity(new Intent(context,LoginActivity.class));
		       }
				break;

		case R.id.layout_portfolio_adjust:
			if(MyApplication.cachedUserInfo!=null){
			shareLayout.setBackgroundResource(R.color.main_bg_color);
			adjustLayout.setBackgroundResource(R.color.custom_btn_red);
			teamBuyLayout.setBackgroundResource(R.color.main_bg_color);

			adjustText.setTextColor(getResources().getColor(R.color.white));
			teamBuyText.setTextColor(getResources().getColor(R.color.text_color));
			shareText.setTextColor(getResources().getColor(R.color.text_color));
				// A null ownerId means the portfolio has not been applied yet, so the tap only
				// changes the highlight.
				if(ownerId==null)
					break;
				// The owner may reallocate a normal portfolio, passing the current tiaocangList; a
				// standard portfolio only shows a toast that it cannot be reallocated.
				if(ownerId.equals(MyApplication.cachedUserInfo.id))
				{
					if(portfolioInfo!=null) {
						if(portfolioInfo.type.equals("normal"))
						{
							Intent  intent = new Intent(this, TiaocangOrganActivity.class);
							String id=String.valueOf(portfolioId);
							intent.putExtra("list", tiaocangList);
							intent.putExtra("isFromCombinToTC",true);
							 intent.putExtra("id", id);
							startActivity(intent);
						}
						else if(portfolioInfo.type.equals("standard"))
						{
							CommonUtil.showToast(context, "标准组合不能调仓");
						}
					}

				}
				else if(ownerId.equals("comment"))
				{
					writeComment();
				}

				else if (ownerId.equals("tiaocang"))
				{
					// This branch reads portfolioInfo.type without a null check, so it relies on
					// portfolioInfo being set whenever ownerId is.
					if(portfolioInfo.type.equals("normal"))
					{
						Intent  intent = new Intent(this, TiaocangOrganActivity.class);
						String id=String.valueOf(portfolioId);
						intent.putExtra("list", tiaocangList);
						intent.putExtra("isFromCombinToTC",true);
						intent.putExtra("id", id);
						startActivity(intent);
					}
					else if(portfolioInfo.type.equals("standard"))
					{
						CommonUtil.showToast(context, "标准组合不能调仓");
					}

				}

				else
				{
					// Reached only when the owner is someone else, so a non-owner's tap opens the
					// comment editor.
					if(!ownerId.equals(MyApplication.cachedUserInfo.id))
					{
						writeComment();
					}

				}

			}else {
				startActivity(new Intent(context,LoginActivity.class));
			}



					 break;


         case R.id.tv_year_range:
			 shortRangeTab.setBackgroundResource(R.drawable.bg_range_tab_normal);
			 yearRangeTab.setBackgroundResource(R.drawable.bg_range_tab_checked);
			 shortRangeTab.setTextColor(getResources().getColor(R.color.text_color));
			 yearRangeTab.setTextColor(getResources().getColor(R.color.white));
			 // Switches the tab styling and asks for a year of entries, 365, starting at offset 0.
			 loadReturnHistory(365, 0);
			 break;
         case R.id.tv_short_range:
			 shortRangeTab.setBackgroundResource(R.drawable.bg_range_tab_checked);
			 yearRangeTab.setBackgroundResource(R.drawable.bg_range_tab_normal);
			 shortRangeTab.setTextColor(getResources().getColor(R.color.white));
			 yearRangeTab.setTextColor(getResources().getColor(R.color.text_color));
			 loadReturnHistory(15,0);//默认加载15天的历史数据
			 break;

         case R.id.layout_team_record:
			Intent intent=new Intent(CombinationDataActivity.this,RecordSpaceActivity.class);
			intent.putExtra("team_id",String.valueOf(portfolioId));
			startActivity(intent);
			 break;
		 case R.id.tv_portfolio_tiaocang:
			 // Opens the realloc list only after the portfolio is loaded, passing its type and
			 // owner id with the list.
			 if(tiaocangList!=null && portfolioInfo!=null) {
				 Intent tiaocang_intent = new Intent(CombinationDataActivity.this, TiaoCangActivity.class);
				 tiaocang_intent.putExtra("list", tiaocangList);
				 tiaocang_intent.putExtra("id", String.valueOf(portfolioId));
				 tiaocang_intent.putExtra("type", portfolioInfo.type);
				 tiaocang_intent.putExtra("user_id", ownerId);
				 startActivity(tiaocang_intent);
			 }
			 break;
		 case R.id.tv_return_history:
			 Intent returnIntent = new Intent(this, OrganHistroyActivity.class);
			 Bundle bund=new Bundle();
			 bund.putInt("id",portfolioId);
			 returnIntent.putExtras(bund);
			 startActivity(returnIntent);

			 break;
		 case  R.id.img_follow:
			 // Follows or unfollows according to the state set by applyPortfolioState. The icon
			 // itself is only updated there, after the portfolio is loaded again.
			 if(notFollowed) {
				 followPortfolio();
			 } else {
				 unfollowPortfolio();
			 }
			 break;
					default:
      		break;

		}
	}
}
