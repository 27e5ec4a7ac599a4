/*
 * Invite-a-friend screen. It shows the cached user's invite code, and a tap on the button opens a
 * share sheet built through ShareHelper, with the code placed in the text and extra fields.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.ShareHelper;

public class MyFriendActivity extends BaseActivity implements View.OnClickListener {

    // 声明控件
    private TextView inviteCodeText;
    private Button shareButton;

    private void initViews() {

        setTitleText("邀请好友");

        inviteCodeText = (TextView) findViewById(R.id.invite_code_text);
        shareButton = (Button) findViewById(R.id.action_button);

        // MyApplication.cachedUserInfo must be set before this screen opens; an empty code is
        // shown as a single space.
        if (!CommonUtil.isEmptyString(MyApplication.cachedUserInfo.code))
            inviteCodeText.setText(MyApplication.cachedUserInfo.code);
        else
            inviteCodeText.setText(" ");

        shareButton.setOnClickListener(this);
    }

    // 定义点击按钮时的触发方式
    private void shareInvite() {

        // The code is read back from the TextView, so an empty code yields share text ending in
        // "邀请码：" followed by that space.
        ShareHelper.getInstance(context).setText("我正在使用的一款炒股神器，你也去下载一个吧！邀请码："
                + inviteCodeText.getText().toString());
        ShareHelper.getInstance(context).setTitle("我正在使用的一款炒股神器，你也去下载一个吧！");
        ShareHelper.getInstance(context).setExtra("邀请码：" + inviteCodeText.getText().toString());
        ShareHelper.getInstance(context).setUrl("http://share.example:12414/download");
        ShareHelper.getInstance(context).setTitleUrl("http://share.example:12414/download");
        // MyApplication.stockFilePath is passed as the share image path.
        ShareHelper.getInstance(context).setImagePath(MyApplication.stockFilePath);
        // Every field is set before showOneKeyShare, which comes last so the sheet opens with
        // them.
        ShareHelper.getInstance(context).showOneKeyShare();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_croplist);
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_button:

                shareInvite();

                break;
        }
    }
}
