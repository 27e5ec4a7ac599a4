/*
 * Shows a menu of portfolio categories and ranked-user lists, each a LinearLayout that starts a
 * matching screen when tapped. onCreateView inflates the layout once, then binds the nine layouts
 * and sets this fragment as their click listener. onClick dispatches on the view id, either
 * opening a portfolio list activity directly or calling openSharpMan with a tag string that
 * selects which ranking SharpManActivity shows.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.activity.buy.FiveDayCombinationActivity;
import com.pelvodor.stock.activity.activity.buy.GainGroupCombinationActivity;
import com.pelvodor.stock.activity.activity.buy.MonthCombinationActivity;
import com.pelvodor.stock.activity.activity.buy.PopularCombinationActivity;
import com.pelvodor.stock.activity.activity.buy.SharpManActivity;
import com.pelvodor.stock.activity.base.BaseFragment;

public class CombinationCategoryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Tappable rows looked up in rootView by bindViews; each id must exist in the layout, or
     * setClickListeners throws NullPointerException.
     */
    private LinearLayout makingMoneyManLayout, fiveDaysManLayout, popularLayout, fansManLayout,
            winnerManLayout, monthlyManLayout, fiveDayLayout, monthLayout, gainGroupLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept from an earlier call when present, so inflation happens once, yet views
        // are rebound and listeners reset on every call.
        if (rootView == null) {
            // Inflated without a parent, so the root element's layout attributes from the XML are
            // not applied at this point.
            rootView = inflater.inflate(R.layout.fragment_combination_category, null);
        }

        bindViews();
        setClickListeners();

        return rootView;
    }

    /**
     * binding views
     */
    private void bindViews() {
        popularLayout = (LinearLayout) rootView.findViewById(R.id.popular_layout);
        // fiveDayLayout is found by the makingmoney_layout id, and onClick routes that id to
        // FiveDayCombinationActivity.
        fiveDayLayout = (LinearLayout) rootView.findViewById(R.id.makingmoney_layout);
        makingMoneyManLayout = (LinearLayout) rootView.findViewById(R.id.makingmoney_man_layout);
        fiveDaysManLayout = (LinearLayout) rootView.findViewById(R.id.five_days_man_layout);

        monthLayout = (LinearLayout) rootView.findViewById(R.id.month_layout);
        gainGroupLayout = (LinearLayout) rootView.findViewById(R.id.gain_group_layout);
        fansManLayout = (LinearLayout) rootView.findViewById(R.id.fans_man_layout);
        winnerManLayout = (LinearLayout) rootView.findViewById(R.id.winner_man_layout);
        monthlyManLayout = (LinearLayout) rootView.findViewById(R.id.monthly_man_layout);
    }

    private void setClickListeners() {
        //set listeners
        popularLayout.setOnClickListener(this);
        fiveDayLayout.setOnClickListener(this);
        makingMoneyManLayout.setOnClickListener(this);
        fiveDaysManLayout.setOnClickListener(this);

        monthLayout.setOnClickListener(this);
        gainGroupLayout.setOnClickListener(this);
        fansManLayout.setOnClickListener(this);
        winnerManLayout.setOnClickListener(this);
        monthlyManLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids must match the ones bound in bindViews; a view id outside these cases is ignored.
        switch (v.getId()) {
            case R.id.popular_layout:
                startActivity(new Intent(getActivity(), PopularCombinationActivity.class));
                break;
            case R.id.makingmoney_layout:
                startActivity(new Intent(getActivity(), FiveDayCombinationActivity.class));
                break;
            case R.id.makingmoney_man_layout:
                // Five of the ids share SharpManActivity and differ only in the tag passed.
                openSharpMan("tag_most_makingmoney_man");
                break;
            case R.id.five_days_man_layout:
                openSharpMan("tag_5_days_man");
                break;
            case R.id.month_layout:
                startActivity(new Intent(getActivity(), MonthCombinationActivity.class));
                break;
            case R.id.gain_group_layout:
                startActivity(new Intent(getActivity(), GainGroupCombinationActivity.class));
                break;
            case R.id.winner_man_layout:
                openSharpMan("tag_most_winner_man");
                break;
            case R.id.fans_man_layout:
                openSharpMan("tag_most_fans_man");
                break;
            case R.id.monthly_man_layout:
                openSharpMan("tag_monthly_man");
                break;
        }
    }

    /**
     * Starts SharpManActivity with the tag stored under SharpManActivity.TAG_TYPE; onClick passes
     * one of its five tag_ strings here.
     */
    public void openSharpMan(String tag) {
        Intent sharpManIntent = new Intent(getActivity(), SharpManActivity.class);
        sharpManIntent.putExtra(SharpManActivity.TAG_TYPE, tag);
        startActivity(sharpManIntent);
    }
}
