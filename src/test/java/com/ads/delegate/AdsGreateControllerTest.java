package com.ads.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nemogame.baoshi.R;
import com.unity3d.player.UnityPlayer;
import com.valdetor.base.core.AGNative;
import com.valdetor.base.core.AGVideo;
import com.valdetor.base.core.AdvanceNative;
import com.valdetor.base.core.ValdetorSDK;
import com.valdetor.video.core.ValdeTorVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Each test consumes every ad it serves: the stand-in's inventory outlives a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsGreateControllerTest {

    private Activity activity;
    private AdsGreateController controller;
    private AGNative interstitial;
    private AGNative banner;
    private AdvanceNative nativeAd;
    private File imageFile;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        AdsGreateController.scontroller = null;
        controller = AdsGreateController.AdsGreateController();
        interstitial = new AGNative(activity);
        banner = new AGNative(activity);
        imageFile = new File(activity.getCacheDir(), "image.png");
        nativeAd = new AdvanceNative(activity, "Title", "Desc", "Install", "https://ads.test/image.png", imageFile,
                "https://ads.test/icon.png", null, "https://ads.test/choice.png", 1);
    }

    private void serveAll() {
        ValdeTorVideo.serve("YOUR_VALDETOR_APP_ID", new AGVideo("10", "coins"));
        ValdetorSDK.serve("YOUR_INTERSTITIAL_SLOT_ID", interstitial);
        ValdetorSDK.serve("YOUR_BANNER_SLOT_ID", banner);
        ValdetorSDK.serve("YOUR_NATIVE_SLOT_ID", nativeAd);
    }

    private List<String> unityMessages() {
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private void dismiss(Dialog dialog) {
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initPreloadsEveryFormat() {
        serveAll();
        controller.InitSDK();

        assertTrue(controller.IsRewardVideoAdReady());
        assertTrue(controller.IsInterstitialReady());
        assertTrue(controller.IsBannerReady());
        assertTrue(controller.IsNativeReady());
    }

    @Test
    public void rewardedVideoSendsClickAndRewardThenPreloadsNext() {
        serveAll();
        ValdeTorVideo.serve("YOUR_VALDETOR_APP_ID", new AGVideo("20", "coins"));
        controller.InitSDK();

        controller.ShowRewardAd();
        assertFalse(controller.IsRewardVideoAdReady());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dismiss(dialog);

        assertEquals(List.of("AdsGreateManager.OnRewardedVideoAdDidClick()",
                "AdsGreateManager.OnRewardedVideoAdRewarded()"), unityMessages());
        assertTrue(controller.IsRewardVideoAdReady());
    }

    @Test
    public void interstitialSendsClickAndCloseThenPreloadsNext() {
        serveAll();
        AGNative next = new AGNative(activity);
        ValdetorSDK.serve("YOUR_INTERSTITIAL_SLOT_ID", next);
        controller.InitSDK();

        controller.ShowInterstitialAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        interstitial.performClick();
        dismiss(dialog);

        assertEquals(List.of("AdsGreateManager.OnInterstitialAdDidClick()",
                "AdsGreateManager.OnInterstitialAdDidClose()"), unityMessages());
        assertTrue(next.isInterstitial());
    }

    @Test
    public void bannerIsAttachedHiddenAtTheBottomAndToggled() {
        serveAll();
        controller.InitSDK();

        assertSame(activity.findViewById(android.R.id.content), banner.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        controller.ShowBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        controller.HideBannerAd();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void nativeAdFillsTheLayoutAndDocksAtTheBottom() {
        serveAll();
        controller.InitSDK();

        controller.ShowNativeAd();

        ViewGroup adLayout = (ViewGroup) activity.findViewById(R.id.iv_img).getParent();
        assertEquals("Title", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Desc", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("Install", ((TextView) activity.findViewById(R.id.bt_click)).getText().toString());
        // ImageView names each URI it was given when, as here, there is no picture behind it.
        assertEquals(List.of(Uri.fromFile(imageFile).toString(), "https://ads.test/icon.png", "https://ads.test/choice.png"),
                ShadowLog.getLogsForTag("ImageView").stream().map(log -> log.msg)
                        .filter(msg -> msg.startsWith("resolveUri failed on bad bitmap uri: "))
                        .map(msg -> msg.substring(37)).collect(Collectors.toList()));
        assertTrue(adLayout.hasOnClickListeners());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adLayout.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM, params.gravity);
    }

    @Test
    public void nativeAdShownTwiceIsAddedOnceAndHideWaitsForTheNextAd() {
        serveAll();
        controller.InitSDK();
        ViewGroup content = activity.findViewById(android.R.id.content);

        controller.ShowNativeAd();
        int children = content.getChildCount();
        controller.ShowNativeAd();
        assertEquals(children, content.getChildCount());

        controller.HideNativeAd();
        assertNull(activity.findViewById(R.id.tv_title));
        assertEquals(children - 1, content.getChildCount());
        assertFalse(controller.IsNativeReady());
        ValdetorSDK.serve("YOUR_NATIVE_SLOT_ID", new AdvanceNative(activity, "Next", "", "", "", null, "", null, "", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(controller.IsNativeReady());
    }

    @Test
    public void failedLoadsAreRetriedAfter3000ms() {
        controller.InitSDK();
        assertFalse(controller.IsRewardVideoAdReady());
        assertFalse(controller.IsInterstitialReady());
        assertFalse(controller.IsNativeReady());
        assertFalse(controller.IsBannerReady());

        ValdeTorVideo.serve("YOUR_VALDETOR_APP_ID", new AGVideo("10", "coins"));
        ValdetorSDK.serve("YOUR_INTERSTITIAL_SLOT_ID", interstitial);
        ValdetorSDK.serve("YOUR_NATIVE_SLOT_ID", nativeAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertTrue(controller.IsRewardVideoAdReady());
        assertTrue(controller.IsInterstitialReady());
        assertTrue(controller.IsNativeReady());
    }
}
