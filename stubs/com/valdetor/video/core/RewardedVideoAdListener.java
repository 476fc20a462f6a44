// Stand-in for the ad SDK's listener of a rewarded video while it plays.
package com.valdetor.video.core;

public interface RewardedVideoAdListener {

    void videoStart();

    void videoFinish();

    void videoError(Exception e);

    void videoRewarded(String rewardAmount, String rewardType);

    void videoClicked();

    void videoClosed();
}
