package com.up.ads.wrapper.video;

/**
 * What the app is told while a reward video is on screen.
 */
public interface UPRewardVideoAdListener {
    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdDisplayed();

    void onVideoAdReward();

    /**
     * Called after a failed show, and before onVideoAdClosed when a video closes without a reward.
     */
    void onVideoAdDontReward(String reason);
}
