/*
 * Builds one row per portfolio and wires the avatar and the follow button to listeners. Each row
 * shows the name, owner, follower count, type label, role badge, day and total change, and the
 * avatar. Follow state lives in lists indexed by row: followId comes from the caller, and
 * followStates is filled from it in getView and updated by the follow callbacks. A true entry in
 * followStates means the portfolio is not followed. FollowClickListener reads it to choose follow
 * or unfollow, and FollowCallback2 or UnfollowCallback2 flip it when the server answers with
 * status 0.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.ThreedayInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.util.StockColors;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists portfolios with owner, type, returns and a follow button; portfolioIds and followId must
 * hold one entry for each portfolio, at the same position.
 */
public class PortfolioAdapter extends BaseAdapter {
    /**
     * Package-visible so the listeners can start activities and show toasts with it.
     */
    Context context;
    private List<ThreedayInfo.getPortfolios> portfolios;
    List<Integer> portfolioIds;
    /**
     * Starts empty and grows in getView; true means the row is not followed.
     */
    List<Boolean> followStates;
    /**
     * Read per row: a value above 0 means followed, and 0 means not followed.
     */
    private List<Long> followId;
    /**
     * followed and currentFollowId are scratch values for the row being bound in getView.
     */
    private boolean followed = false;
    private long currentFollowId;

    public PortfolioAdapter(Context c, List<ThreedayInfo.getPortfolios> organizations, List<Integer> organId, List<Long> followArr) {
        this.context = c;
        this.portfolios = organizations;
        this.portfolioIds = organId;
        this.followId = followArr;

        followStates = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return portfolios.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so AdapterView.getItemAtPosition gives no data for
        // these rows.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PortfolioHolder holder;
        // A view without a tag is inflated anew; otherwise its PortfolioHolder is reused.
        if (convertView == null || convertView.getTag() == null) {
            holder = new PortfolioHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_left_portfolio, null);
            holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.photo);//负责人头像
            holder.followCountView = (TextView) convertView.findViewById(R.id.cont_auth_txt1);//关注数量
            holder.ownerNameView = (TextView) convertView.findViewById(R.id.organization_cont_auth);//负责人名字
            holder.portfolioNameView = (TextView) convertView.findViewById(R.id.organization_name);//组合名字
            holder.roleMarkView = (ImageView) convertView.findViewById(R.id.v_mark);//用户身份图片
            holder.followButton = (TextView) convertView.findViewById(R.id.organization_func);//关注按钮
            holder.risingView = (TextView) convertView.findViewById(R.id.rising);//涨跌
            holder.stateView = (TextView) convertView.findViewById(R.id.state);//持平，涨跌标识
            holder.totalRateView = (TextView) convertView.findViewById(R.id.organization_total_rising_rate);//总涨幅
            holder.typeView = (TextView) convertView.findViewById(R.id.organization_type);//组合类型
            holder.topDivider = (TextView) convertView.findViewById(R.id.top);//分隔线
            holder.bottomDivider = (TextView) convertView.findViewById(R.id.bottom);//分隔线
            convertView.setTag(holder);
        } else holder = (PortfolioHolder) convertView.getTag();

        // The top divider is hidden on the first row and the bottom divider on the last, so a
        // single row shows neither.
        if (position == 0) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        if (position == portfolios.size() - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
        ThreedayInfo.getPortfolios portfolio = portfolios.get(position);
        holder.portfolioNameView.setText(portfolio.name);
        holder.ownerNameView.setText(portfolio.user.name);
        holder.followCountView.setText("" + portfolio.count.chooses);
        if ("normal".equals(portfolio.type)) {
            holder.typeView.setText("一直有效");
        } else if ("standard".equals(portfolio.type)) {
            holder.typeView.setText(portfolio.days + "天组合");
        }
        // A role not listed leaves the badge image unchanged.
        if ("bank".equals(portfolio.user.role)) holder.roleMarkView.setImageResource(R.drawable.v_bank);
        else if ("broker".equals(portfolio.user.role))
            holder.roleMarkView.setImageResource(R.drawable.v_broker);
        else if ("future".equals(portfolio.user.role))
            holder.roleMarkView.setImageResource(R.drawable.v_future);
        else if ("person".equals(portfolio.user.role))
            holder.roleMarkView.setImageResource(R.drawable.v_person);
        else if ("private".equals(portfolio.user.role))
            holder.roleMarkView.setImageResource(R.drawable.v_private);
        else if ("public".equals(portfolio.user.role))
            holder.roleMarkView.setImageResource(R.drawable.v_public);
        // The rate is a fraction scaled to a percent, so 0.0123 becomes 1.23 before
        // NumberFormatter's text is parsed back. That text must therefore be readable by
        // Double.parseDouble.
        double change = Double.parseDouble(NumberFormatter.getInstance().format(portfolio.dayrate * 100));
        StockColors.setChangeTexts(context, change, holder.risingView, holder.stateView);
        double total = Double.parseDouble(NumberFormatter.getInstance().format(portfolio.totalrate * 100));
        StockColors.setChangeText(context, total, holder.totalRateView);

        // Exceptions, such as a user with no avatar, are logged and the avatar is cleared.
        holder.avatarView.setOnClickListener(new UserProfileClickListener(this, portfolio));
        try {
            Glide.with(context).load(Constants.API_URL +
                    CommonUtil.getStoragePath(portfolio.user.avatar.id)).centerCrop().into(holder.avatarView);//负责人头像
        } catch (Exception e) {
            DebugLog.logVerbose("======e", "" + e);
            Glide.with(context).load((String) null).into(holder.avatarView);
        }


        // followId must have an entry at this position, or get throws.
        currentFollowId = followId.get(position);
        // Pads followStates with true up to this position, so rows bound out of order still have a
        // slot. Binding position 3 first on an empty list adds entries 0 to 3.
        while (followStates.size() <= position) {
            followStates.add(true);
        }
        // Above 0 gives false and the unsubscribe background, and 0 gives true and the subscribe
        // background. A negative id leaves both as they were.
        if (currentFollowId > 0) {
            followed = false;
            followStates.set(position, followed);
            holder.followButton.setBackgroundResource(R.drawable.bg_btn_unsubscribe);
        } else if (0 == currentFollowId) {
            followed = true;
            followStates.set(position, followed);
            holder.followButton.setBackgroundResource(R.drawable.bg_btn_subscribe);
        }
        // A new listener is made on each bind and captures this position and holder, so a recycled
        // view never keeps an old position.
        holder.followButton.setOnClickListener(new FollowClickListener(this, position, holder));
        return convertView;
    }

    /**
     * Posts portfolio_id to /choose/portfolio/user when a user is cached, and otherwise does
     * nothing. FollowCallback2 updates followStates and the button for allPosition when the reply
     * arrives.
     */
    public void follow(int organId, Context context, final TextView textView, final int allPosition) {
        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("portfolio_id", organId);
            ApiClient apiClient = new ApiClient(context);
            apiClient.post("/choose/portfolio/user", params, new FollowCallback2(this, allPosition, context, textView));
        }
    }


    /**
     * Same path as follow but sent with deleteWithHeaders; does nothing unless a user is cached.
     */
    public void unfollow(int portfolioId, Context context, final TextView followTextView, final int allPosition) {
        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("portfolio_id", portfolioId);
            ApiClient apiClient = new ApiClient(context);
            // UnfollowCallback2 takes context before position, the reverse of FollowCallback2's
            // argument order.
            apiClient.deleteWithHeaders("/choose/portfolio/user", params, new UnfollowCallback2(this, context, allPosition, followTextView));
        }
    }

}
