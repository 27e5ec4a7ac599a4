/*
 * Shows one team's reallocation records in an expandable list loaded from
 * /portfolio/realloc/<team_id>. onCreate builds the list and adapter over an empty list, reads the
 * "team_id" extra, then requests the records with limit 1000 and offset 0, handing the response to
 * a callback that receives this activity.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter2.ReallocListAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.PortfolioReallocs;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class RecordSpaceActivity extends BaseActivity {

    private int limit = 1000;
    /**
     * Not assigned anywhere in this class, so requests start at offset 0.
     */
    private int offset;

    private String                                                       teamId;
    private ExpandableListView                                           expandableList;

     List<PortfolioReallocs.Reallocs>   reallocs;
     ReallocListAdapter                 adapter;

    private void readTeamId() {
        teamId = getIntent().getStringExtra("team_id");
    }

    private void loadReallocs() {
        final RequestParams params = new RequestParams();
        params.put("limit",limit);
        params.put("offset",offset);
        // With a null teamId, string concatenation would give a path ending in "null", so the id
        // has to be read first.
        final String url = "/portfolio/realloc/" + teamId;

        ApiClient client = new ApiClient(context);
        client.get(url,params,new RecordSpaceReallocsCallback(this));
    }

    private void initViews() {
        setTitleText("调仓记录");
        reallocs = new ArrayList<>();

        expandableList = (ExpandableListView) findViewById(R.id.record_space_expandlist);
        expandableList.setGroupIndicator(null); //默认左侧小箭头
        adapter = new ReallocListAdapter(context,reallocs);
        expandableList.setAdapter(adapter);

        // Child clicks go to a helper listener built with this activity.
        expandableList.setOnChildClickListener(new RecordSpaceChildClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_space);
        super.onCreate(savedInstanceState);

        initViews();
        // Must run before loadReallocs, which builds its URL from teamId.
        readTeamId();
        loadReallocs();
    }
}
