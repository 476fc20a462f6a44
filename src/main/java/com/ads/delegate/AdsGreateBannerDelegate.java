/*
 * Requests one 320x50 banner for the Unity activity and, once it loads, pins it full-width to the
 * bottom of the activity's content, hidden. Later show and hide calls only flip its visibility, so
 * the ad view is attached once and kept, and ready means a load has succeeded. A failed load is
 * not retried.
 */
package com.ads.delegate;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valdetor.base.callback.AdEventListener;
import com.valdetor.base.core.AGNative;
import com.valdetor.base.core.ValdetorSDK;
import com.valdetor.base.enums.AdSize;
import com.valdetor.base.vo.AdsVO;
import com.unity3d.player.UnityPlayer;

public class AdsGreateBannerDelegate {

    private final static String TAG = "AdsGreateBannerDelegate";

    /**
     * Stays null until a successful load; the show, hide and ready checks all test it against
     * null.
     */
    private AGNative bannerAd;

    public void preloadBannerAd() {

        ValdetorSDK.getBannerAd(UnityPlayer.currentActivity, "YOUR_BANNER_SLOT_ID", AdSize.AD_SIZE_320X50, new AdEventListener() {
            @Override
            public void onReceiveAdSucceed(AGNative agNative) {
                if (agNative != null && agNative.isLoaded()) {
                    bannerAd = agNative;
                    // Attached hidden, so the banner takes its place at the bottom without
                    // appearing until showBannerAd is called.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.BOTTOM;
                    UnityPlayer.currentActivity.addContentView(bannerAd, layoutParams);
                    bannerAd.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceiveAdFailed(AGNative agNative) {

            }

            @Override
            public void onLandPageShown(AGNative agNative) {

            }

            @Override
            public void onAdClicked(AGNative agNative) {

            }

            @Override
            public void onAdClosed(AGNative agNative) {

            }

            @Override
            public void onReceiveAdVoSucceed(AdsVO adsVO) {

            }
        });
    }

    public boolean isBannerAdReady() {
        return bannerAd != null;
    }

    public void showBannerAd() {
        if (bannerAd != null)
            bannerAd.setVisibility(View.VISIBLE);
    }

    /**
     * Invisible rather than removed, so a later show needs no new load.
     */
    public void hideBannerAd() {
        if (bannerAd != null)
            bannerAd.setVisibility(View.INVISIBLE);
    }
}
