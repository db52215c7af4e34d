package com.up.ads.wrapper.video;

/**
 * Answers one reward video load, once.
 */
public interface UPRewardVideoLoadCallback {
    /**
     * Also called at once when the SDK is not inited or no reward video is configured.
     */
    void onLoadFailed();

    void onLoadSuccessed();
}
