/*
 * Shows one help entry whose id comes from the ItemInfo passed in the extra "item". The title and
 * content views are looked up before the GET to /help/{id} is sent, and HelpLoadCallback receives
 * this activity to handle the response.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.ItemInfo;

public class NewHelperActivity extends BaseActivity {

    TextView helpTitle;
    TextView helpContent;

    private void loadHelp(int id) {
        String path = "/help/" + id;
        new ApiClient(this).get(path, null, new HelpLoadCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.new_help_activity);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras with an ItemInfo under "item"; otherwise reading
        // bundle or info.id throws.
        ItemInfo info = (ItemInfo) bundle.get("item");
        setTitleText("新手帮助");
        helpTitle = (TextView) findViewById(R.id.help_title_textview);
        helpContent = (TextView) findViewById(R.id.help_content_textview);
        loadHelp(info.id);
    }
}
