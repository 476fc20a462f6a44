// Stand-in for the ad SDK's rewarded videos. A run fills an inventory per slot id with serve; a
// video plays in a Dialog, where a click counts as a click on the ad and the dismissal ends the
// video and gives its reward. Callbacks come on the calling thread.
package com.valdetor.video.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.valdetor.base.callback.VideoAdLoadListener;
import com.valdetor.base.core.AGError;
import com.valdetor.base.core.AGVideo;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class ValdeTorVideo {

    private static final Map<String, ArrayDeque<AGVideo>> inventory = new HashMap<>();

    private static Activity activity;

    public static void serve(String slotId, AGVideo video) {
        inventory.computeIfAbsent(slotId, k -> new ArrayDeque<>()).add(video);
    }

    public static void preloadRewardedVideo(Activity activity, String slotId, VideoAdLoadListener listener) {
        ValdeTorVideo.activity = activity;
        ArrayDeque<AGVideo> queue = inventory.get(slotId);
        AGVideo video = queue == null ? null : queue.poll();
        if (video == null) {
            listener.onVideoAdLoadFailed(new AGError("no fill"));
        } else {
            listener.onVideoAdLoadSucceed(video);
        }
    }

    public static boolean isRewardedVideoAvailable(AGVideo video) {
        return !video.shown;
    }

    public static void showRewardedVideo(AGVideo video, RewardedVideoAdListener listener) {
        video.shown = true;
        listener.videoStart();
        View content = new View(activity);
        content.setOnClickListener(v -> listener.videoClicked());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            listener.videoFinish();
            listener.videoRewarded(video.rewardAmount, video.rewardType);
            listener.videoClosed();
        });
        dialog.show();
    }
}
