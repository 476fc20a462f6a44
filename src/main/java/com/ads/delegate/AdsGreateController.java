/*
 * Gives Unity one entry object for all four ad formats. The constructor builds a delegate each for
 * rewarded, interstitial, banner and native ads, and every other method logs its name and forwards
 * to one delegate. InitSDK must run first, since it initializes the SDK with the app id and starts
 * each delegate's first load. Until those loads succeed, the ready checks return false, and the
 * show calls do nothing for banner, interstitial and native ads.
 */
package com.ads.delegate;

import android.util.Log;

import com.valdetor.base.core.ValdetorSDK;
import com.unity3d.player.UnityPlayer;

public class AdsGreateController {

    public static AdsGreateController scontroller;
    private final static String TAG = "AdsGreateController";


    private AdsGreateRewardDelegate rewardDelegate;
    private AdsGreateInterstitialDelegate interstitialDelegate;
    private AdsGreateBannerDelegate bannerDelegate;
    private AdsGreateNativeDelegate nativeDelegate;

    /**
     * Building the native delegate inflates its layout from UnityPlayer.currentActivity, so the
     * activity must exist before construction.
     */
    public AdsGreateController() {
        rewardDelegate = new AdsGreateRewardDelegate();
        interstitialDelegate = new AdsGreateInterstitialDelegate();
        bannerDelegate = new AdsGreateBannerDelegate();
        nativeDelegate = new AdsGreateNativeDelegate();
    }

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static AdsGreateController AdsGreateController() {
        if (scontroller == null) {
            scontroller = new AdsGreateController();
        }
        return scontroller;
    }

    public void InitSDK() {
        Log.i(TAG, "InitSDK");
        ValdetorSDK.initialize(UnityPlayer.currentActivity, "YOUR_VALDETOR_APP_ID");

        // The four loads start in this order but complete through callbacks, so readiness may
        // arrive in any order.
        rewardDelegate.preloadRewarded();
        interstitialDelegate.preloadInterstitialAd();
        bannerDelegate.preloadBannerAd();
        nativeDelegate.preloadNativeAd();
    }

    public void ShowNativeAd() {
        Log.i(TAG, "ShowNativeAd");
        nativeDelegate.showNativeAd();
    }

    public void HideNativeAd() {
        Log.i(TAG, "HideNativeAd");
        nativeDelegate.hideNativeAd();
    }

    public boolean IsNativeReady() {
        Log.i(TAG, "IsNativeReady");
        return nativeDelegate.isNativeAdReady();
    }

    public void ShowBannerAd() {
        Log.i(TAG, "ShowBannerAd");
        bannerDelegate.showBannerAd();
    }

    public boolean IsBannerReady() {
        Log.i(TAG, "IsBannerReady");
        return bannerDelegate.isBannerAdReady();
    }

    public void HideBannerAd() {
        Log.i(TAG, "HideBannerAd");
        bannerDelegate.hideBannerAd();
    }

    public void ShowInterstitialAd() {
        Log.i(TAG, "ShowInterstitialAd");
        interstitialDelegate.showInterstitialAd();
    }

    public boolean IsInterstitialReady() {
        Log.i(TAG, "IsInterstitialReady");
        return interstitialDelegate.isInterstitialAvailable();
    }

    public boolean IsRewardVideoAdReady() {
        Log.i(TAG, "IsRewardVideoAdReady ");
        return rewardDelegate.isRewardedVideoAvailable();
    }

    public void ShowRewardAd() {
        Log.i(TAG, "ShowRewardAd ");
        rewardDelegate.showRewardedVideo();
    }

}
