/*
 * Keeps one loaded interstitial for Unity and reports its clicks and closes to the Unity object
 * AdsGreateManager. A load is requested at start, again 3000 ms after each failure, and again as
 * soon as a shown ad closes, so the delegate keeps trying until it holds an ad.
 */
package com.ads.delegate;

import android.os.Handler;
import android.util.Log;

import com.valdetor.base.callback.AdEventListener;
import com.valdetor.base.core.AGNative;
import com.valdetor.base.core.ValdetorSDK;
import com.valdetor.base.vo.AdsVO;
import com.unity3d.player.UnityPlayer;

public class AdsGreateInterstitialDelegate {

    private final static String TAG = "GreateInterstitialAds";

    /**
     * Set only when the SDK reports a loaded ad; cleared when that ad closes.
     */
    private AGNative interstitialNative;

    public void preloadInterstitialAd() {
        ValdetorSDK.preloadInterstitialAd(UnityPlayer.currentActivity, "YOUR_INTERSTITIAL_SLOT_ID", new AdEventListener() {
            @Override
            public void onReceiveAdSucceed(AGNative agNative) {
                Log.i(TAG, "onReceiveAdSucceed");
                if (agNative != null && agNative.isLoaded()) {
                    interstitialNative = agNative;
                }
            }

            @Override
            public void onReceiveAdFailed(AGNative agNative) {
                Log.i(TAG, "onReceiveAdFailed");
                // The Handler is bound to the looper of the thread running this callback, so the
                // retry runs on that same thread after 3000 ms.
                new Handler().postDelayed(() -> preloadInterstitialAd(), 3000);
            }

            @Override
            public void onLandPageShown(AGNative agNative) {
                Log.i(TAG, "onLandPageShown");

            }

            @Override
            public void onAdClicked(AGNative agNative) {
                UnityPlayer.UnitySendMessage("AdsGreateManager", "OnInterstitialAdDidClick", "");
            }

            @Override
            public void onAdClosed(AGNative agNative) {
                UnityPlayer.UnitySendMessage("AdsGreateManager", "OnInterstitialAdDidClose", "");
                // The shown ad is used up; the next one is requested as soon as it closes.
                interstitialNative = null;
                preloadInterstitialAd();
            }

            @Override
            public void onReceiveAdVoSucceed(AdsVO adsVO) {
                Log.i(TAG, "onReceiveAdVoSucceed");
            }
        });
    }

    public boolean isInterstitialAvailable() {
        // Both a held ad and the SDK's isInterstitial check are needed before Unity is told an ad
        // is ready.
        return interstitialNative != null && interstitialNative.isInterstitial();
    }

    public void showInterstitialAd() {
        if (interstitialNative != null)
            interstitialNative.showAdsInterstitial();
    }
}
