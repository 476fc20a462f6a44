// Stand-in for the ad SDK's rewarded video: the reward it gives, and whether it was shown.
package com.valdetor.base.core;

public class AGVideo {

    public final String rewardAmount;
    public final String rewardType;
    public boolean shown;

    public AGVideo(String rewardAmount, String rewardType) {
        this.rewardAmount = rewardAmount;
        this.rewardType = rewardType;
    }
}
