/*
 * Shows three web pages, about, agreement and privacy, in one WebView behind a row of tabs.
 * selectTab greys all three tab labels, then highlights the chosen one, swaps the indicator
 * background and loads the matching path under Constants.WEB_URL through loadPage. initViews opens
 * tab 1 right away. Clicks on the labels call selectTab with 1, 2 or 3.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.constant.Constants;

public class MyAboutUsactivity extends BaseActivity implements View.OnClickListener {

    // 声明控件
    private TextView aboutTab;
    private TextView agreementTab;
    private TextView privacyTab;
    private WebView webView;
    private LinearLayout tabIndicator;

    // 定义选项卡切换的方法
    private void selectTab(int page) {
        // All three labels are reset first, so after a switch only the chosen tab keeps the
        // highlight colour.
        aboutTab.setTextColor(getResources().getColor(R.color.white3));
        agreementTab.setTextColor(getResources().getColor(R.color.white3));
        privacyTab.setTextColor(getResources().getColor(R.color.white3));

        // 1 picks about and 2 picks agreement; any other number, 3 included, falls to the privacy
        // branch.
        if (page == 1) {
            tabIndicator.setBackgroundResource(R.drawable.my_tab_hg);
            aboutTab.setTextColor(getResources().getColor(R.color.gray3));
            loadPage(webView, Constants.WEB_URL + "/about");
        } else if (page == 2) {
            tabIndicator.setBackgroundResource(R.drawable.my_tab_rg);
            agreementTab.setTextColor(getResources().getColor(R.color.gray3));
            loadPage(webView, Constants.WEB_URL + "/agreement");
        } else {
            tabIndicator.setBackgroundResource(R.drawable.my_tab_cg);
            privacyTab.setTextColor(getResources().getColor(R.color.gray3));
            loadPage(webView, Constants.WEB_URL + "/privacy");
        }
    }

    private void bindListeners() {
        aboutTab.setOnClickListener(this);
        agreementTab.setOnClickListener(this);
        privacyTab.setOnClickListener(this);
    }

    private void initViews() {
        setTitleText("关于我们");

        aboutTab = (TextView) findViewById(R.id.about_tab);
        agreementTab = (TextView) findViewById(R.id.agreement_tab);
        privacyTab = (TextView) findViewById(R.id.privacy_tab);
        tabIndicator = (LinearLayout) findViewById(R.id.tab_indicator);
        webView = (WebView) findViewById(R.id.my_aboutus_wb);

        // Tab 1 loads here, before bindListeners runs, so the about page shows without a click.
        selectTab(1);
    }

    public void loadPage(WebView webView, String url) {
        webView.loadUrl(url);
        // Each tab switch installs a new AboutUsWebViewClient and turns JavaScript on for the same
        // WebView; the URL request is issued before either step.
        webView.setWebViewClient(new AboutUsWebViewClient(this));
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_aboutus);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_tab:

                selectTab(1);

                break;
            case R.id.agreement_tab:

                selectTab(2);

                break;
            case R.id.privacy_tab:

                selectTab(3);

                break;
        }
    }
}
