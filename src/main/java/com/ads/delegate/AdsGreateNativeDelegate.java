/*
 * Shows a native ad at the bottom of the Unity activity by filling one reusable layout with the
 * ad's images, title, description and button text. preloadNativeAd fetches an ad and retries every
 * 3000 ms on failure. showNativeAd binds the held ad and attaches the layout on the UI thread, and
 * hideNativeAd detaches it and starts the next load. Because each load first clears the held ad, a
 * hidden ad is never shown again, and the ready check stays false until the new ad arrives. Images
 * with no local file are downloaded on a background thread.
 */
package com.ads.delegate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdetor.base.callback.AdEventListener;
import com.valdetor.base.core.AGNative;
import com.valdetor.base.core.ValdetorSDK;
import com.valdetor.base.core.AdvanceNative;
import com.valdetor.base.vo.AdsVO;
import com.nemogame.baoshi.R;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class AdsGreateNativeDelegate {

    private final static String TAG = "AdsGreateNativeDelegate";

    /**
     * Inflated once from the activity and reused for every ad, so a shown ad's views are
     * overwritten by the next bind.
     */
    private ViewGroup adLayout;

    private AdvanceNative advanceNative;

    public AdsGreateNativeDelegate() {
        adLayout = (ViewGroup) View.inflate(UnityPlayer.currentActivity, R.layout.advance_native_layout, null);
    }

    public void preloadNativeAd() {
        // Cleared before the request, so readiness reflects only the ad this request returns.
        advanceNative = null;
        ValdetorSDK.getNativeAd("YOUR_NATIVE_SLOT_ID", UnityPlayer.currentActivity, new AdEventListener() {
            @Override
            public void onReceiveAdSucceed(AGNative agNative) {
                Log.w(TAG, "onReceiveAdSucceed: ");

                if (agNative != null) {
                    // The cast requires the returned ad to be an AdvanceNative; any other type
                    // throws ClassCastException.
                    advanceNative = (AdvanceNative) agNative;
                }
            }

            @Override
            public void onReceiveAdFailed(AGNative agNative) {
                Log.w(TAG, "onReceiveAdFailed: ");
                new Handler().postDelayed(() -> preloadNativeAd(), 3000);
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

    public boolean isNativeAdReady() {
        return advanceNative != null;
    }

    public void showNativeAd() {
        UnityPlayer.currentActivity.runOnUiThread(() -> {
            // If the layout already has a parent it is already showing. Adding it again would
            // throw, because a view can have only one parent. With no ad (none loaded yet, or a
            // hide queued before this task cleared it) there is nothing to show.
            if (adLayout.getParent() != null || advanceNative == null)
                return;
            //解析信息

            ImageView imageView = adLayout.findViewById(R.id.iv_img);
            ImageView iconView = adLayout.findViewById(R.id.iv_icon);
            TextView titleView = adLayout.findViewById(R.id.tv_title);
            TextView descView = adLayout.findViewById(R.id.tv_desc);
            Button actionBtn = adLayout.findViewById(R.id.bt_click);
            ImageView adChoiceView = adLayout.findViewById(R.id.ad_choice_icon);

            // A local file, when the SDK has one, is shown directly; otherwise the image is
            // fetched from its URL and appears after the download finishes.
            if (advanceNative.getImageFile() == null) {
                loadImageUrl(imageView, advanceNative.getImageUrl());
            } else {
                imageView.setImageURI(Uri.fromFile(advanceNative.getImageFile()));
            }

            if (advanceNative.getIconFile() == null) {
                loadImageUrl(iconView, advanceNative.getIconUrl());
            } else {
                iconView.setImageURI(Uri.fromFile(advanceNative.getIconFile()));
            }

            titleView.setText(advanceNative.getTitle());
            descView.setText(advanceNative.getDesc());
            actionBtn.setText(advanceNative.getButtonStr());
            loadImageUrl(adChoiceView, advanceNative.getAdChoiceIconUrl());

            advanceNative.getOfferType();
            //注册点击区域
            advanceNative.registeADClickArea(adLayout);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            UnityPlayer.currentActivity.addContentView(adLayout, layoutParams);
        });

    }

    public void hideNativeAd() {
        UnityPlayer.currentActivity.runOnUiThread(() -> {
            // With no parent the layout is not showing, so only the reload below happens.
            ViewGroup rootView = (ViewGroup) adLayout.getParent();
            if (rootView != null && rootView instanceof ViewGroup)
                rootView.removeView(adLayout);
            // Reloading on each hide means the next show needs a new ad; a hide with nothing shown
            // also discards any held ad and restarts the load.
            preloadNativeAd();
        });
    }

    /**
     * ImageView reads only local URIs, so a remote image is fetched off the UI thread and set on
     * the view when it arrives.
     */
    private void loadImageUrl(ImageView view, String url) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // The view is set on the UI thread because views may only be touched there; the
                // bitmap may be null if the data could not be decoded.
                UnityPlayer.currentActivity.runOnUiThread(() -> view.setImageBitmap(bitmap));
            } catch (IOException e) {
                // Failed downloads are only logged, so the view keeps whatever image it had from
                // an earlier ad.
                Log.w(TAG, "loadImageUrl: " + url, e);
            }
        }).start();
    }
}
