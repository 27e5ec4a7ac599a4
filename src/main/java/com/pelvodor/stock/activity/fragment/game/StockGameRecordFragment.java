/*
 * Shows a ListView fed by a CardGridAdapter built with the int 2, with taps routed to
 * StockGameRecordClickListener; the inflated layout and inflater are cached in inherited fields.
 */
package com.pelvodor.stock.activity.fragment.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter4.CardGridAdapter;
import com.pelvodor.stock.activity.base.BaseFragment;

public class StockGameRecordFragment extends BaseFragment {
    private ListView listView;

    /**
     * 初始化控件
     */
    private void setupListView() {
        listView = (ListView) rootView.findViewById(R.id.stock_list_view);
        listView.setAdapter(new CardGridAdapter(getActivity(),2));
        listView.setOnItemClickListener(new StockGameRecordClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pager, null);
            // The inherited inflater field is set only on first inflation, from the activity
            // rather than the inflater passed in.
            this.inflater = LayoutInflater.from(getActivity());

        }
        // A reused rootView may still belong to its old container; a View with a parent cannot be
        // added again, so it is detached.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every call, so the adapter and listener are rebuilt even when rootView is
        // reused.
        setupListView();
        return rootView;
    }
}
