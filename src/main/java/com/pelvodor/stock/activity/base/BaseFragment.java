/*
 * Fragment base that tracks whether the fragment is shown to the user and calls lazyLoad, through
 * onFragmentVisible, each time the visible hint turns true. Subclasses override lazyLoad to fetch
 * data and onFragmentInvisible to react when hidden.
 */
package com.pelvodor.stock.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment extends Fragment {
    public Context context;
    public LayoutInflater inflater;
    public View rootView;

    /**
     * 是否对用户可见
     */
    protected boolean isVisibleToUser;

    /**
     * 是否加载完成
     */
    protected boolean isPrepared;

    protected boolean isDataLoaded;


    /**
     * 当前 Fragment 可见
     */
    protected void onFragmentVisible() {
        lazyLoad();
    }

    /**
     * 当前 Fragment 不可见
     */
    protected void onFragmentInvisible() {}

    /**
     * 懒加载 应该调去数据
     */
    protected void lazyLoad() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is filled only here, so it stays null until the view is first created.
        context = getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super stores it. Every call with true runs lazyLoad again,
        // including repeat calls, so loading code must tolerate running more than once.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            onFragmentVisible();
        } else {
            this.isVisibleToUser = false;
            onFragmentInvisible();
        }
    }
}
