package com.pelvodor.stock.activity.fragment.recommend;

/**
 * Implemented by the Discover screen. The list tells it which kind of post its publish button
 * should open: 0 none yet, 1 topic (PublishTopicActivity's public_type).
 */
public interface DiscoverCallback {
    void onPublishTypeChanged(int type);
}
