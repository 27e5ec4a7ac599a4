package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;

/**
 * 关于 a profile: the intro and detail the user gave for verification. The user id arrives as
 * the "id" extra.
 */
public class AboutUsActivity extends BaseActivity {

    String detail;
    String intro;
    TextView introView;
    TextView detailView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
        super.onCreate(savedInstanceState);
        setTitleText("关于");

        introView = (TextView) findViewById(R.id.about_intro_text);
        detailView = (TextView) findViewById(R.id.about_detail_text);
        String userId = getIntent().getStringExtra("id");
        new ApiClient(context).get("/user/verify/" + userId, null, new AboutUsDetailCallback(this));
    }
}
