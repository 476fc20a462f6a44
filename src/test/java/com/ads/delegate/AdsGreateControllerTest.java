/*
 * Drives AdsGreateController as Unity would, on a Robolectric activity, and checks readiness, the
 * messages sent to the game, the views added to the activity, and reloads. Ads are queued per slot
 * id with ValdetorSDK.serve and ValdeTorVideo.serve, and each load takes the head of its slot's
 * queue, so a second ad queued for a slot is what the reload after a show receives. Messages to
 * the game are read back from the log tag "Unity". Dialogs are dismissed through dismiss, which
 * idles the main looper so close and reward callbacks have run before any assertion.
 */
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

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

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
        // The controller is given no activity, so this test's activity is published through
        // UnityPlayer.currentActivity before the controller is obtained.
        UnityPlayer.currentActivity = activity;
        AdsGreateController.scontroller = null;
        controller = AdsGreateController.AdsGreateController();
        interstitial = new AGNative(activity);
        banner = new AGNative(activity);
        // The File object is only named, never written, so the native ad's image points at a file
        // with no picture behind it.
        imageFile = new File(activity.getCacheDir(), "image.png");
        nativeAd = new AdvanceNative(activity, "Title", "Desc", "Install", "https://ads.test/image.png", imageFile,
                "https://ads.test/icon.png", null, "https://ads.test/choice.png", 1);
    }

    private void serveAll() {
        // The rewarded video is keyed by the app id string, the other three formats by their slot
        // ids; each call appends to that slot's queue.
        ValdeTorVideo.serve("YOUR_VALDETOR_APP_ID", new AGVideo("10", "coins"));
        ValdetorSDK.serve("YOUR_INTERSTITIAL_SLOT_ID", interstitial);
        ValdetorSDK.serve("YOUR_BANNER_SLOT_ID", banner);
        ValdetorSDK.serve("YOUR_NATIVE_SLOT_ID", nativeAd);
    }

    private List<String> unityMessages() {
        // UnityPlayer.UnitySendMessage logs "object.method(message)", so a click arrives here as
        // "AdsGreateManager.OnInterstitialAdDidClick()".
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** Serves a 1x1 PNG on loopback, as an ad server serves a native ad's pictures, and records the paths asked for. */
    private HttpServer imageServer(List<String> requested) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, read back through getAddress; the backlog 0
        // asks for the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            // The body length is sent exactly, so the client can finish reading without waiting
            // for the connection to close.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        return server;
    }

    private void dismiss(Dialog dialog) {
        dialog.dismiss();
        // A Dialog delivers its dismiss callback as a message to the main looper, so idle() is
        // what makes onAdClosed or the video's reward run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initPreloadsEveryFormat() {
        serveAll();
        // InitSDK is expected to load all four formats at once, taking each ad that serveAll
        // queued.
        controller.InitSDK();

        assertTrue(controller.IsRewardVideoAdReady());
        assertTrue(controller.IsInterstitialReady());
        assertTrue(controller.IsBannerReady());
        assertTrue(controller.IsNativeReady());
    }

    @Test
    public void rewardedVideoSendsClickAndRewardThenPreloadsNext() {
        serveAll();
        // A second video sits behind the first, so the reload that follows the reward has one to
        // take, as the final assertion expects.
        ValdeTorVideo.serve("YOUR_VALDETOR_APP_ID", new AGVideo("20", "coins"));
        controller.InitSDK();

        controller.ShowRewardAd();
        assertFalse(controller.IsRewardVideoAdReady());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dismiss(dialog);

        // The list must match exactly: only the click and the reward reach Unity, in that order,
        // even though the video's dismissal also reports finish and close.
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
        // The interstitial view is the dialog's content, and its own click listener reports
        // onAdClicked.
        interstitial.performClick();
        dismiss(dialog);

        assertEquals(List.of("AdsGreateManager.OnInterstitialAdDidClick()",
                "AdsGreateManager.OnInterstitialAdDidClose()"), unityMessages());
        // Only preloadInterstitialAd marks a delivered ad as interstitial, so this shows that the
        // reload after the close took next through the interstitial path.
        assertTrue(next.isInterstitial());
    }

    @Test
    public void closedInterstitialIsNotOfferedAgain() {
        serveAll();
        controller.InitSDK();
        controller.ShowInterstitialAd();
        dismiss(ShadowDialog.getLatestDialog());

        // Only one interstitial was queued, so the reload after the close gets no fill.
        assertFalse(controller.IsInterstitialReady());
        controller.ShowInterstitialAd();
        // No new dialog opens, so getLatestDialog still returns the dismissed one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerIsAttachedHiddenAtTheBottomAndToggled() {
        serveAll();
        controller.InitSDK();

        // The banner is expected directly under the activity's content frame, full width, at the
        // bottom, and invisible until ShowBannerAd.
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
    public void nativeAdFillsTheLayoutAndDocksAtTheBottom() throws Exception {
        // The server's handler runs on its own thread and adds to this list while the test reads
        // it, hence a concurrent list.
        List<String> requested = new CopyOnWriteArrayList<>();
        HttpServer server = imageServer(requested);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // Replaces setUp's native ad before serveAll, so the queued ad fetches its pictures from
        // the local server.
        nativeAd = new AdvanceNative(activity, "Title", "Desc", "Install", url + "/image.png", imageFile,
                url + "/icon.png", null, url + "/choice.png", 1);
        serveAll();
        controller.InitSDK();

        controller.ShowNativeAd();

        ViewGroup adLayout = (ViewGroup) activity.findViewById(R.id.iv_img).getParent();
        assertEquals("Title", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Desc", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("Install", ((TextView) activity.findViewById(R.id.bt_click)).getText().toString());
        // ImageView names the file URI it was given when, as here, there is no picture behind it.
        assertEquals(List.of(Uri.fromFile(imageFile).toString()),
                ShadowLog.getLogsForTag("ImageView").stream().map(log -> log.msg)
                        .filter(msg -> msg.startsWith("resolveUri failed on bad bitmap uri: "))
                        .map(msg -> msg.substring(37)).collect(Collectors.toList()));
        ImageView icon = activity.findViewById(R.id.iv_icon);
        ImageView choice = activity.findViewById(R.id.ad_choice_icon);
        // Polls for up to 500 rounds of 10 ms, about 5 s, idling the main looper each round so
        // work posted to it can set the icon and choice drawables.
        for (int i = 0; i < 500 && (icon.getDrawable() == null || choice.getDrawable() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Stopped before the assertions, so a failing assertion does not leave the server running.
        server.stop(0);
        assertTrue(icon.getDrawable() != null && choice.getDrawable() != null);
        // Sorted because the two fetches may finish in either order; /image.png must not appear,
        // since the main picture comes from imageFile, as the ImageView log checked above shows.
        assertEquals(List.of("/choice.png", "/icon.png"), requested.stream().sorted().collect(Collectors.toList()));
        // The layout itself must carry a click listener, so a tap anywhere on it counts as a click
        // on the ad.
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
        // A second ShowNativeAd must not add the layout again.
        assertEquals(children, content.getChildCount());

        controller.HideNativeAd();
        assertNull(activity.findViewById(R.id.tv_title));
        assertEquals(children - 1, content.getChildCount());
        // After the hide the controller reloads, and with nothing queued that load fails.
        assertFalse(controller.IsNativeReady());
        ValdetorSDK.serve("YOUR_NATIVE_SLOT_ID", new AdvanceNative(activity, "Next", "", "", "", null, "", null, "", 0));
        // The failed load is expected to retry 3000 ms later; advancing the clock by exactly that
        // much lets the retry take "Next".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(controller.IsNativeReady());
    }

    @Test
    public void showAndHideWithoutALoadedAdDoNothing() throws InterruptedException {
        // No banner is queued, so the banner calls run with nothing loaded and must neither throw
        // nor add a view.
        ValdetorSDK.serve("YOUR_NATIVE_SLOT_ID", nativeAd);
        controller.InitSDK();
        controller.ShowBannerAd();
        controller.HideBannerAd();

        // From Unity's own thread both land on the UI thread's queue, and the hide clears the ad.
        Thread unity = new Thread(() -> {
            controller.HideNativeAd();
            if (controller.IsNativeReady())
                controller.ShowNativeAd();
        });
        // Both calls are queued in order, so on idle the hide runs first and the show behind it
        // finds no ad.
        unity.start();
        unity.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(controller.IsBannerReady());
        assertNull(activity.findViewById(R.id.tv_title));
    }

    @Test
    public void failedLoadsAreRetriedAfter3000ms() {
        // Nothing is queued, since earlier tests consumed their ads, so every load in InitSDK
        // fails.
        controller.InitSDK();
        assertFalse(controller.IsRewardVideoAdReady());
        assertFalse(controller.IsInterstitialReady());
        assertFalse(controller.IsNativeReady());
        assertFalse(controller.IsBannerReady());

        ValdeTorVideo.serve("YOUR_VALDETOR_APP_ID", new AGVideo("10", "coins"));
        ValdetorSDK.serve("YOUR_INTERSTITIAL_SLOT_ID", interstitial);
        ValdetorSDK.serve("YOUR_NATIVE_SLOT_ID", nativeAd);
        // The failures at time 0 are expected to retry at 3000 ms, so advancing the clock by 3000
        // ms runs those retries against the ads just queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertTrue(controller.IsRewardVideoAdReady());
        assertTrue(controller.IsInterstitialReady());
        assertTrue(controller.IsNativeReady());
    }
}
