/*
 * "Mine" screen showing the user's profile and counters and acting as the single click handler for
 * its menu entries. onResume calls loadUserInfo each time, so the header refreshes after returning
 * from login or editing. When cachedUserInfo is set, a user request is sent whose handler receives
 * this activity. Otherwise the header shows placeholder text and zero counts. Clicks are routed by
 * view id in onClick: most entries open their screen only when pendingUserInfo is set and
 * otherwise do nothing. The settings entries, the personal header and the verification entry send
 * a logged-out user to LoginActivity.
 */
package com.pelvodor.stock.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.my.AuthenticationActivity;
import com.pelvodor.stock.activity.activity.my.CollectionActivity;
import com.pelvodor.stock.activity.activity.my.CoreTaskActivity;
import com.pelvodor.stock.activity.activity.my.DiscussionActivity;
import com.pelvodor.stock.activity.activity.my.FocusActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.activity.activity.my.MyBalanceActivity;
import com.pelvodor.stock.activity.activity.my.MyFriendActivity;
import com.pelvodor.stock.activity.activity.my.MyGroupActivity;
import com.pelvodor.stock.activity.activity.my.MySettingActivity;
import com.pelvodor.stock.activity.activity.my.MyrewardActivity;
import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.activity.activity.my.SimulatedTradeActivity;
import com.pelvodor.stock.activity.activity.my.UserDataActivity;
import com.pelvodor.stock.activity.base.BaseFragmentActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFragment extends BaseFragmentActivity implements View.OnClickListener {
    private LinearLayout followLayout, discussionLayout, collectionLayout, friendLayout,
            groupLayout, simulatedTradeLayout, coreTaskLayout, settingLayout,
            rewardLayout, balanceLayout, leftLayout, rightLayout, authLayout;
    private RelativeLayout personalLayout;
    private TextView titleView;

    private ImageView leftIcon, rightIcon;

    /**
     * The header views and userInfo below are package-private, unlike the layout fields above, so
     * classes in this package can update them.
     */
    ImageView authIcon, verifyIcon;

    TextView followCountText, fansCountText, portfolioCountText, nameText, positionText, companyText;

    RoundedImageView avatarImage;

    UserInfo userInfo;

    /**
     * Decides on cachedUserInfo, while onClick decides on pendingUserInfo. Both must be kept in
     * mind when changing how login state is stored.
     */
    private void loadUserInfo() {
        if (MyApplication.cachedUserInfo != null) {
            // The id of the cached user goes into the path, for example id 42 gives "/user/42". No
            // query parameters are sent.
            new ApiClient(context).get("/user/" + MyApplication.cachedUserInfo.id, null, new UserInfoResponseHandler(this));
        } else {
            nameText.setText("姓名");
            positionText.setText("职位");
            companyText.setText("公司");
            verifyIcon.setVisibility(View.GONE);
            // The verified badge is hidden and the avatar reset so a previous user's data does not
            // stay on screen.
            avatarImage.setImageResource(R.drawable.default_pic);

            followCountText.setText("0");
            fansCountText.setText("0");
            portfolioCountText.setText("0");
        }
    }

    /**
     * Only finds views and sets fixed title icons and text; user data is filled later by
     * loadUserInfo from onResume.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("我的");

        followCountText = (TextView) findViewById(R.id.follow_value);
        fansCountText = (TextView) findViewById(R.id.fans_value);
        portfolioCountText = (TextView) findViewById(R.id.portfolio);

        nameText = (TextView) findViewById(R.id.username_text);
        positionText = (TextView) findViewById(R.id.position_text);
        companyText = (TextView) findViewById(R.id.corporation_text);
        avatarImage = (RoundedImageView) findViewById(R.id.avatar);
        verifyIcon = (ImageView) findViewById(R.id.auth_image);
        authIcon = (ImageView) findViewById(R.id.auth_icon);
        authLayout = (LinearLayout) findViewById(R.id.auth_layout);

        leftIcon = (ImageView) findViewById(R.id.title_left_img);
        leftIcon.setImageResource(R.drawable.setting_icon);
        leftLayout = (LinearLayout) findViewById(R.id.title_layout);
        rightIcon = (ImageView) findViewById(R.id.title_right_img);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.edit_info_icon);
        rightLayout = (LinearLayout) findViewById(R.id.title_layout_right);

        personalLayout = (RelativeLayout) findViewById(R.id.personal_layout);
        groupLayout = (LinearLayout) findViewById(R.id.group);
        simulatedTradeLayout = (LinearLayout) findViewById(R.id.simulated_trade);
        friendLayout = (LinearLayout) findViewById(R.id.myfriend);
        coreTaskLayout = (LinearLayout) findViewById(R.id.core_task);
        rewardLayout = (LinearLayout) findViewById(R.id.my_reward);
        balanceLayout = (LinearLayout) findViewById(R.id.my_balance);
        settingLayout = (LinearLayout) findViewById(R.id.setting);

        followLayout = (LinearLayout) findViewById(R.id.my_follow);
        discussionLayout = (LinearLayout) findViewById(R.id.my_discussion);
        collectionLayout = (LinearLayout) findViewById(R.id.my_collection);
    }

    /**
     * Every entry uses this activity as its listener, so each id bound here needs a matching case
     * in onClick or it falls to default and is ignored.
     */
    private void bindListeners() {
        personalLayout.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        simulatedTradeLayout.setOnClickListener(this);
        friendLayout.setOnClickListener(this);
        coreTaskLayout.setOnClickListener(this);
        rewardLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        discussionLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        authLayout.setOnClickListener(this);
    }

    /**
     * A logged-out tap does nothing here; it does not redirect to login.
     */
    public void startIfLoggedIn(Class<?> clazz) {
        if (MyApplication.pendingUserInfo != null) {
            startActivity(new Intent(context, clazz));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left title area and the setting entry do the same thing: settings when logged
            // in, login otherwise.
            case R.id.title_layout:
                if (MyApplication.pendingUserInfo != null) {
                    startActivity(new Intent(context, MySettingActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            // The edit icon opens user data only when logged in, through startIfLoggedIn.
            case R.id.title_layout_right:
                startIfLoggedIn(UserDataActivity.class);
                break;
            case R.id.personal_layout:
                if (MyApplication.pendingUserInfo != null) {
                    Intent intent = new Intent(context, PersinalCenterActivity.class);
                    // Sends the id from pendingUserInfo, which the check above guarantees.
                    intent.putExtra("needed_id", MyApplication.pendingUserInfo.id);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.my_follow:
                startIfLoggedIn(FocusActivity.class);
                break;
            case R.id.my_discussion:
                startIfLoggedIn(DiscussionActivity.class);
                break;
            case R.id.my_collection:
                startIfLoggedIn(CollectionActivity.class);
                break;
            case R.id.group:
                startIfLoggedIn(MyGroupActivity.class);
                break;
            case R.id.simulated_trade:
                startIfLoggedIn(SimulatedTradeActivity.class);
                break;
            case R.id.myfriend:
                startIfLoggedIn(MyFriendActivity.class);
                break;
            case R.id.core_task:
                startIfLoggedIn(CoreTaskActivity.class);
                break;
            case R.id.my_reward:
                startIfLoggedIn(MyrewardActivity.class);
                break;
            case R.id.my_balance:
                startIfLoggedIn(MyBalanceActivity.class);
                break;
            case R.id.setting:
                if (MyApplication.pendingUserInfo != null) {
                    startActivity(new Intent(context, MySettingActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.auth_layout:
                if (MyApplication.pendingUserInfo != null) {
                    // "" + verified turns the value into a string before the emptiness check.
                    // Example: verified 0 opens AuthenticationActivity, and verified 1 shows the
                    // already-verified toast.
                    if (CommonUtil.isEmptyString("" + MyApplication.pendingUserInfo.verified) || MyApplication.pendingUserInfo.verified == 0) {
                        startActivity(new Intent(context, AuthenticationActivity.class));
                    } else {
                        CommonUtil.showToast(context, "已认证");
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my);
        initViews();
        bindListeners();
    }

    /**
     * Reloading in onResume rather than onCreate picks up login or profile changes made in screens
     * started from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }
}
