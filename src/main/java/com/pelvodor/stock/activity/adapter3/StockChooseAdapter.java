/*
 * Lists stocks with a per-row choose toggle, each row showing name, code, a count view and a
 * toggle icon. getItemView sets the icon and the count's visibility from the stock's choosed flag.
 * It then hands the position and holder to ToggleClickListener2. chooseStock posts, and
 * unchooseStock deletes, stock_id at "/choose/stock/user". Both pass the row's count view, icon
 * view and position to their callbacks, and both do nothing unless MyApplication has a cached
 * user.
 */
package com.pelvodor.stock.activity.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.util.DebugLog;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class StockChooseAdapter extends LoadMoreAdapter<AddRecommendGroup.getStocks> {
    Context context;
    private ArrayList<String> labels;
    private ArrayList<MyCreateSecondList>  groups;
    /**
     * Shared across rows: each bind sets it to the inverse of the bound stock's choosed, so after
     * a redraw it reflects the last row bound.
     */
    public boolean checked=true;
    List<Boolean> checkStates;
    /**
     * The stockIds list passed to the constructor, held by reference.
     */
    List<Integer> selectedIds;
    /**
     * The passed list becomes the adapter's items by reference, and so does stockIds. Changes
     * made to either list elsewhere show up here.
     */
    public StockChooseAdapter(Context context, ArrayList<AddRecommendGroup.getStocks> stocks, List<Integer> stockIds) {
        this.context = context;
        this.selectedIds=stockIds;
        checkStates=new ArrayList<>();
        groups=new ArrayList<>();
        labels=new ArrayList<>();
        items=stocks;
        checkStates.clear();
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        final ReplyViewHolder viewHolder;
        // A recycled view is reused only if it carries a holder tag; otherwise
        // item_create_second_list is inflated.
        if (convertView != null && convertView.getTag()!=null) {
            viewHolder = (ReplyViewHolder) convertView.getTag();
        } else {
            viewHolder = new ReplyViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_create_second_list, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.time);
            viewHolder.iconView=(ImageView) convertView.findViewById(R.id.check_box);
            viewHolder.countView=(TextView) convertView.findViewById(R.id.stock_number);
            convertView.setTag(viewHolder);
        }
        AddRecommendGroup.getStocks data = items.get(position);
        viewHolder.titleView.setText(data.name);
        viewHolder.subtitleView.setText(data.code);
        DebugLog.logVerbose("=====pos",""+position);
        // choosed true shows the count and one icon; false hides the count and shows the other.
        // checkStates holds one entry per row, set from the stock that row shows.
        while (checkStates.size() <= position) checkStates.add(true);
        if (data.choosed==true){
            viewHolder.countView.setVisibility(View.VISIBLE);
            viewHolder.iconView.setImageResource(R.drawable.ico_dropdown);
            checked=false;
            checkStates.set(position, checked);
        }
        else if (data.choosed==false){
            viewHolder.countView.setVisibility(View.INVISIBLE);
            viewHolder.iconView.setImageResource(R.drawable.investment_alanlyst_choged);
            checked=true;
            checkStates.set(position, checked);
        }
        // A new listener on each bind ties the icon to this row's position and holder. It replaces
        // the listener left from the row the view showed before.
        ToggleClickListener2 listener = new ToggleClickListener2(this, position,viewHolder);
        viewHolder.iconView.setOnClickListener(listener);
        return convertView;
    }


    /**
     * Sends nothing when no user is cached. AddCommentCallback receives this adapter, the row's
     * count and icon views, and its position; stockId only goes into the request parameters.
     */
    public void chooseStock(final int stockId, final int position, final TextView countView, final ImageView iconView) {
        if(MyApplication.cachedUserInfo!=null){
            RequestParams params=new RequestParams();
            params.put("stock_id",stockId);
            new ApiClient(context).post("/choose/stock/user", params, new AddCommentCallback(this,countView,iconView,position));
        }
    }

    /**
     * Same path and parameter as chooseStock, sent through deleteWithHeaders. It is skipped when no
     * user is cached.
     */
    public void unchooseStock(int stockId, final int position, final TextView countView, final ImageView iconView){

        if(MyApplication.cachedUserInfo!=null){
            RequestParams params=new RequestParams();
            params.put("stock_id",stockId);
            new ApiClient(context).deleteWithHeaders("/choose/stock/user", params, new DeleteCommentCallback(this, countView, iconView, position));
        }
    }
}
