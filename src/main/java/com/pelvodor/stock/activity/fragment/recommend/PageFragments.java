/*
 * One page of an image preview. create() stores the URL in the arguments bundle, and onCreateView
 * builds a plain ImageView scaled to fit and lets Glide load that URL into it.
 */
package com.pelvodor.stock.activity.fragment.recommend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片预览的一页: 显示一张网络图片
 */
public class PageFragments extends Fragment {
    private static final String KEY_URL = "url";

    /**
     * Keeping the URL in arguments, not in a field, lets it survive when the system recreates the
     * fragment.
     */
    public static Fragment create(String url) {
        PageFragments fragment = new PageFragments();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(getArguments().getString(KEY_URL)).into(imageView);
        return imageView;
    }
}
