/*
 * Hosts RecommendFragment inside discover_list_content and reports publish type 1 to its host
 * activity on attach. The host then knows its publish button should start a topic.
 */
package com.pelvodor.stock.activity.fragment.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseFragment;

/**
 * 发现列表: 承载推荐话题, 并告诉宿主发布按钮发表话题
 */
public class DiscoverListFragment extends BaseFragment {

    /**
     * PublishTopicActivity's public_type for a topic.
     */
    private static final int PUBLISH_TOPIC = 1;

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement DiscoverCallback; any other host makes this cast throw
        // ClassCastException.
        super.onAttach(activity);
        ((DiscoverCallback) activity).onPublishTypeChanged(PUBLISH_TOPIC);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_discover_list, container, false);
        // On recreation the child fragment manager restores RecommendFragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.discover_list_content, new RecommendFragment()).commit();
        }
        return rootView;
    }
}
