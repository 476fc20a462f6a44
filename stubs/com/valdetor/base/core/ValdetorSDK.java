// Stand-in for the ad SDK's entry point. A run fills an inventory per slot id with serve; each
// load takes the next ad queued for its slot, or fails when none is queued. Callbacks come on the
// calling thread.
package com.valdetor.base.core;

import android.app.Activity;

import com.valdetor.base.callback.AdEventListener;
import com.valdetor.base.enums.AdSize;
import com.valdetor.base.utils.PrefsUtils;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class ValdetorSDK {

    private static final Map<String, ArrayDeque<AGNative>> inventory = new HashMap<>();

    static String appId;

    /**
     * Keeps the app id and starts the SDK's own device-id handler.
     */
    public static void initialize(Activity activity, String appId) {
        ValdetorSDK.appId = appId;
        PrefsUtils.init(activity);
        MDIDHandler.initMdidSdk(activity);
    }

    public static void serve(String slotId, AGNative ad) {
        inventory.computeIfAbsent(slotId, k -> new ArrayDeque<>()).add(ad);
    }

    public static void getBannerAd(Activity activity, String slotId, AdSize adSize, AdEventListener listener) {
        load(slotId, listener, false);
    }

    public static void preloadInterstitialAd(Activity activity, String slotId, AdEventListener listener) {
        load(slotId, listener, true);
    }

    public static void getNativeAd(String slotId, Activity activity, AdEventListener listener) {
        load(slotId, listener, false);
    }

    private static void load(String slotId, AdEventListener listener, boolean interstitial) {
        ArrayDeque<AGNative> queue = inventory.get(slotId);
        AGNative ad = queue == null ? null : queue.poll();
        if (ad == null) {
            listener.onReceiveAdFailed(null);
            return;
        }
        ad.listener = listener;
        ad.loaded = true;
        ad.interstitial = interstitial;
        listener.onReceiveAdSucceed(ad);
    }
}
