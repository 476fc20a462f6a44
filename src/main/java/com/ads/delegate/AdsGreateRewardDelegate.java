package com.ads.delegate;

import android.os.Handler;
import android.util.Log;

import com.valdetor.base.callback.VideoAdLoadListener;
import com.valdetor.base.core.AGError;
import com.valdetor.base.core.AGVideo;
import com.valdetor.video.core.ValdeTorVideo;
import com.valdetor.video.core.RewardedVideoAdListener;
import com.unity3d.player.UnityPlayer;

/**
 * Holds one rewarded video. A new video is preloaded after each close or error, and a failed load
 * is retried every 3000 ms.
 */
public class AdsGreateRewardDelegate {

    private final static String TAG = "AdsGreateRewardDelegate";

    private AGVideo video;

    public void preloadRewarded() {
        ValdeTorVideo.preloadRewardedVideo(UnityPlayer.currentActivity, "YOUR_VALDETOR_APP_ID", new VideoAdLoadListener() {
            @Override
            public void onVideoAdLoadSucceed(AGVideo agVideo) {
                // Each successful load replaces the stored video.
                video = agVideo;
                Log.w(TAG, "onVideoAdLoadSucceed: ");
            }

            @Override
            public void onVideoAdLoadFailed(AGError agError) {
                Log.w(TAG, "onVideoAdLoadFailed: " + agError.getMsg());
                // Handler() binds to the callback thread's looper, so that thread needs one.
                new Handler().postDelayed(() -> preloadRewarded(), 3000);
            }
        });
    }


    public boolean isRewardedVideoAvailable() {
        // Requires both a stored video and the SDK's own availability check on it.
        return video != null && ValdeTorVideo.isRewardedVideoAvailable(video);
    }

    public void showRewardedVideo() {
        ValdeTorVideo.showRewardedVideo(video, new RewardedVideoAdListener() {
            @Override
            public void videoStart() {
                Log.w(TAG, "videoStart: ");

            }

            @Override
            public void videoFinish() {

            }

            @Override
            public void videoError(Exception e) {
                preloadRewarded();
            }

            @Override
            public void videoRewarded(String rewardAmount, String rewardType) {
                // The reward amount and type are not passed to Unity; it receives an empty
                // argument. The next video is loaded on close, rewarded or not.
                UnityPlayer.UnitySendMessage("AdsGreateManager", "OnRewardedVideoAdRewarded", "");
            }

            @Override
            public void videoClicked() {
                UnityPlayer.UnitySendMessage("AdsGreateManager", "OnRewardedVideoAdDidClick", "");
            }

            @Override
            public void videoClosed() {
                preloadRewarded();
            }
        });
    }
}
