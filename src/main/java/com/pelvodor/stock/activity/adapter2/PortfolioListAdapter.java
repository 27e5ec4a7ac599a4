/*
 * Lists portfolios with their owner, chooser count, type, role icon, day and total return rates,
 * avatar and a follow toggle. The caller passes portfolio ids and follow counts as lists parallel
 * to the portfolios. For each row, getView turns the follow count into a follow state stored in
 * followStates and sets the button icon to match. A button tap goes through
 * PortfolioFollowListener to follow or unfollow, which send a POST or a DELETE to the same path.
 * On result code 0, FollowCallback or UnfollowCallback flips the stored state and the icon.
 * Tapping the avatar opens the owner's personal center.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.OrganInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.NumberFormatter;
import com.pelvodor.stock.util.StockColors;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class PortfolioListAdapter extends BaseAdapter {

    /**
     * Package-private so the listeners and callbacks can start activities with it.
     */
    Context context;
    /**
     * Must be non-null; getCount calls size() directly, and its order defines the row positions
     * used by the parallel lists.
     */
    private List<OrganInfo.getPortfolios> portfolios;
    private boolean followed = false;
    /**
     * true means not followed yet, so a click follows. false means followed, so a click unfollows.
     * One entry is kept per position.
     */
    List<Boolean> followStates; //关注状态
    /**
     * Parallel to portfolios: the entry at index i is the follow count for row i, and getView
     * reads it on every bind.
     */
    private List<Long> followCounts;
    /**
     * Parallel to portfolios; PortfolioFollowListener reads the id for its row when tapped.
     */
    List<Integer> portfolioIds;
    /**
     * Scratch value that holds the count of the row currently being bound.
     */
    private long currentFollowCount;

    public PortfolioListAdapter(Context ctx, List<OrganInfo.getPortfolios> plist,
                                List<Integer> pidlist, List<Long> fcountlist) {
        context = ctx;
        portfolios = plist;
        portfolioIds = pidlist;
        followCounts = fcountlist;
        // Starts empty and grows in getView up to the highest bound position.
        followStates = new ArrayList<>();

    }

    /**
     * 加载关注
     */
    public void follow(int pid, Context ctx, TextView textV, int position) {
        // Does nothing with no cached user. The request sends portfolio_id, and its reply goes to
        // a FollowCallback that holds the row position and button.
        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("portfolio_id", pid);
            new ApiClient(ctx).post("/choose/portfolio/user", params, new FollowCallback(this, position, ctx, textV));
        }
    }

    /**
     *加载取消关注
     */
    public void unfollow(int pid, Context ctx, TextView textV, int position) {
        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("portfolio_id", pid);
            // Uses the same path and parameter as follow, with a DELETE, and its reply goes to
            // UnfollowCallback.
            new ApiClient(ctx).deleteWithHeaders("/choose/portfolio/user", params, new UnfollowCallback(this, ctx, position, textV));
        }
    }

    @Override
    public int getCount() {
        return portfolios.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PortfolioHolder holder;
        // A recycled view with no tag gets a freshly inflated row and a new holder.
        if (convertView == null || convertView.getTag() == null) {
            holder = new PortfolioHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.portfolio_cell, null);
            holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.income_avatar);
            holder.chooseCountView = (TextView) convertView.findViewById(R.id.choose_count);
            holder.userNameView = (TextView) convertView.findViewById(R.id.income_user_company);
            holder.nameView = (TextView) convertView.findViewById(R.id.income_user_name);
            holder.roleIcon = (ImageView) convertView.findViewById(R.id.identity_image);
            holder.dayRateLabelView = (TextView) convertView.findViewById(R.id.income_day_rate_label);
            holder.dayRateView = (TextView) convertView.findViewById(R.id.income_day_rate);
            holder.followButton = (TextView) convertView.findViewById(R.id.portfolio_follow_button);
            holder.totalRateView = (TextView) convertView.findViewById(R.id.income_rate);
            holder.typeView = (TextView) convertView.findViewById(R.id.portfolio_type);
            holder.topDivider = (TextView) convertView.findViewById(R.id.top_devider);
            holder.bottomDivider = (TextView) convertView.findViewById(R.id.bottom_devider);
            convertView.setTag(holder);
        } else {
            holder = (PortfolioHolder) convertView.getTag();
        }
        // The divider above the first row and the one below the last row are hidden, so a
        // single-row list shows neither.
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
        final OrganInfo.getPortfolios portfolio = portfolios.get(position);
        holder.nameView.setText(portfolio.name);
        holder.userNameView.setText(portfolio.user.name);
        // Concatenating with "" turns the count into a string, so setText takes it as text and not
        // as a resource id.
        holder.chooseCountView.setText("" + portfolio.count.chooses);
        // A type other than normal or standard leaves typeView's text as it was.
        if ("normal".equals(portfolio.type)) {
            holder.typeView.setText("一直有效");
        } else if ("standard".equals(portfolio.type)) {
            // A standard portfolio shows its day count followed by a fixed suffix.
            holder.typeView.setText(portfolio.days + "天组合");
        }
        // A role outside these six keeps the icon already in the view.
        if ("bank".equals(portfolio.user.role) == true) {
            holder.roleIcon.setImageResource(R.mipmap.bank);
        } else if ("broker".equals(portfolio.user.role) == true) {
            holder.roleIcon.setImageResource(R.mipmap.firm);
        } else if ("future".equals(portfolio.user.role) == true) {
            holder.roleIcon.setImageResource(R.mipmap.futures);
        } else if ("person".equals(portfolio.user.role) == true) {
            holder.roleIcon.setImageResource(R.mipmap.personal);
        } else if ("private".equals(portfolio.user.role) == true) {
            holder.roleIcon.setImageResource(R.mipmap.private_identity);
        } else if ("public".equals(portfolio.user.role) == true) {
            holder.roleIcon.setImageResource(R.mipmap.public_identity);
        }

        // The rate fraction is scaled to a percent and round-tripped through NumberFormatter, so
        // the colour helper receives the formatted value.
        double dayRate = Double.parseDouble(NumberFormatter.getInstance().format(portfolio.dayrate * 100));
        // The day rate is passed to both the label view and the value view.
        StockColors.setChangeTexts(context, dayRate, holder.dayRateLabelView, holder.dayRateView);

        double totalRate = Double.parseDouble(NumberFormatter.getInstance().format(portfolio.totalrate * 100));
        StockColors.setChangeText(context, totalRate, holder.totalRateView);

        // A new listener on every bind ties the avatar to this row's portfolio.
        holder.avatarView.setOnClickListener(new PortfolioClickListener(this, portfolio));
        try {
            // A null user or avatar throws here. The catch logs the exception and clears the image
            // with a null Glide model.
            String imageUrl = CommonUtil.getStoragePath(portfolio.user.avatar.id);
            Glide.with(context)
                    .load(Constants.API_URL + imageUrl)
                    .centerCrop()
                    .into(holder.avatarView);
        } catch (Exception e) {
            DebugLog.logVerbose("======e", "" + e);
            Glide.with(context).load((String) null).into(holder.avatarView);
        }

        // A negative count matches neither branch, so the stored state is not changed and the
        // button keeps its old icon.
        currentFollowCount = followCounts.get(position);
        // Pads with true so that set(position) is in range. A padded entry reads as not followed.
        while (followStates.size() <= position) {
            followStates.add(true);
        }
        // A positive count means followed: the state becomes false so the next tap unfollows. For
        // example, a count of 3 stores false and shows the favorite2 icon.
        if (currentFollowCount > 0) {
            followed = false;
            followStates.set(position, followed);
            holder.followButton.setBackgroundResource(R.mipmap.xjkm_ico_favorite2);
        } else if (0 == currentFollowCount) {
            followed = true;
            followStates.set(position, followed);
            holder.followButton.setBackgroundResource(R.mipmap.xjkm_ico_favorite1);
        }
        // A new listener on every bind carries this row's position and holder.
        holder.followButton.setOnClickListener(new PortfolioFollowListener(this, position, holder));

        return convertView;
    }

    // The follow and unfollow reply handlers and the avatar click of this adapter's rows.

    class FollowCallback implements ResultCallback {

        /**
         * Captured when the request is made, so the reply updates that row's state and that button
         * view.
         */
        final PortfolioListAdapter owner;
        final int position;
        final Context context;
        final TextView view;

        FollowCallback(PortfolioListAdapter adapter, int pos, Context ctx, TextView v) {
            owner = adapter;
            position = pos;
            context = ctx;
            view = v;
        }

        @Override
        public void onFailure(int statusCode, String message, Throwable error) {
            // On failure, followStates and the icon are left as they were, so the next tap tries
            // to follow again.
            CommonUtil.showToast(context, "关注失败");
            DebugLog.logInfo("why", message);
        }

        @Override
        public boolean onResult(int code, String message, String data) {
            // Code 0 sets the state to false and shows the favorite2 icon, the same result getView
            // gives for a positive count. Any other code keeps the current state and logs data.
            if (code == 0) {
                owner.followStates.set(position, false);
                CommonUtil.showToast(context, "关注成功");
                view.setBackgroundResource(R.mipmap.xjkm_ico_favorite2);
            } else {
                CommonUtil.showToast(context, "关注失败");
                DebugLog.logInfo("why", data);
            }
            return false;
        }
    }

    /**
     * Handles the reply to unfollow. Code 0 stores true for the row and shows the favorite1 icon,
     * matching getView's zero-count branch. A failure or a nonzero code leaves the state and icon
     * unchanged.
     */
    class UnfollowCallback implements ResultCallback {

        final PortfolioListAdapter owner;
        final Context context;
        final int position;
        final TextView view;

        UnfollowCallback(PortfolioListAdapter adapter, Context ctx, int pos, TextView v) {
            owner = adapter;
            context = ctx;
            position = pos;
            view = v;
        }

        @Override
        public void onFailure(int statusCode, String message, Throwable error) {
            CommonUtil.showToast(context, "取消关注失败");
            DebugLog.logInfo("why", message);
        }

        @Override
        public boolean onResult(int code, String message, String data) {
            if (code == 0) {
                owner.followStates.set(position, true);
                CommonUtil.showToast(context, "取消关注");
                view.setBackgroundResource(R.mipmap.xjkm_ico_favorite1);
            } else {
                CommonUtil.showToast(context, "取消关注失败");
                DebugLog.logInfo("why", data);
            }
            return false;
        }
    }

    /**
     * Opens PersinalCenterActivity for the owner of the portfolio captured at bind time, passing
     * that user's id as needed_id. A null portfolio makes the tap do nothing.
     */
    class PortfolioClickListener implements View.OnClickListener {

        final PortfolioListAdapter owner;
        final OrganInfo.getPortfolios portfolio;

        PortfolioClickListener(PortfolioListAdapter adapter, OrganInfo.getPortfolios portfolio) {
            owner = adapter;
            this.portfolio = portfolio;
        }

        @Override
        public void onClick(View v) {
            if (portfolio != null) {
                Intent intent = new Intent(owner.context, PersinalCenterActivity.class);
                intent.putExtra("needed_id", portfolio.user.id);/**获取到头像发布消息的用户信息传过去**/
                owner.context.startActivity(intent);
            }
        }
    }
}
