/*
 * Runs the plug-in once end to end as a demonstration, with no assertions. It queues one ad per
 * format and the device ids, points UnityPlayer at a Robolectric activity and calls InitSDK, then
 * for each format checks readiness and shows the ad, playing the player's click and close where a
 * dialog opens. After each step, print writes the step's result followed by every message Unity
 * received since the previous print, so the console shows which messages each step produced.
 */
package com.ads.delegate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.unity3d.player.UnityPlayer;
import com.valdetor.base.core.AGNative;
import com.valdetor.base.core.AGVideo;
import com.valdetor.base.core.AdvanceNative;
import com.valdetor.base.core.MDIDHandler;
import com.valdetor.base.core.ValdetorSDK;
import com.valdetor.video.core.ValdeTorVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays Unity's part on a Robolectric activity, after the ad network (the stand-in's
 * inventory) and the device have their ads and ids. Run: mvn -B test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    /**
     * How many "Unity" log entries have already been printed; print skips that many, so each
     * message is printed once.
     */
    private int received;

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An OAID of "NO" is the case MDIDHandlerTest expects to leave the OA part of the stored
        // id empty.
        MdidSdkHelper.setDeviceIds("NO", "vaid-1", "aaid-1");
        ValdeTorVideo.serve("YOUR_VALDETOR_APP_ID", new AGVideo("10", "coins"));
        ValdetorSDK.serve("YOUR_INTERSTITIAL_SLOT_ID", new AGNative(activity));
        ValdetorSDK.serve("YOUR_BANNER_SLOT_ID", new AGNative(activity));
        ValdetorSDK.serve("YOUR_NATIVE_SLOT_ID", new AdvanceNative(activity, "Gem Match", "Match three gems",
                "Play", "https://ads.test/image.png", null, "https://ads.test/icon.png", null,
                "https://ads.test/choice.png", 0));

        // Set before the controller is obtained, since the controller is given no activity of its
        // own.
        UnityPlayer.currentActivity = activity;
        AdsGreateController controller = AdsGreateController.AdsGreateController();
        controller.InitSDK();
        // Printed after InitSDK, which is what obtains and stores the device id.
        print("MDIDHandler.getMdid() = " + MDIDHandler.getMdid());

        print("IsRewardVideoAdReady() = " + controller.IsRewardVideoAdReady());
        controller.ShowRewardAd();
        playerClicksAndCloses();

        print("IsInterstitialReady() = " + controller.IsInterstitialReady());
        controller.ShowInterstitialAd();
        playerClicksAndCloses();

        print("IsBannerReady() = " + controller.IsBannerReady());
        controller.ShowBannerAd();
        controller.HideBannerAd();

        print("IsNativeReady() = " + controller.IsNativeReady());
        controller.ShowNativeAd();
        controller.HideNativeAd();
        print("IsNativeReady() after HideNativeAd() = " + controller.IsNativeReady());
    }

    private void playerClicksAndCloses() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        // Idling runs the dialog's dismiss callback, which sends the close or reward messages
        // before they are printed.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty line prints nothing itself, only the messages Unity received from the click and
        // close.
        print("");
    }

    /** Prints the line, then what Unity has received since the last print. */
    private void print(String line) {
        if (!line.isEmpty()) {
            System.out.println(line);
        }
        ShadowLog.getLogsForTag("Unity").stream().skip(received)
                .forEach(log -> System.out.println("  Unity received " + log.msg));
        // Recorded after printing, so the next print starts after the last message shown.
        received = ShadowLog.getLogsForTag("Unity").size();
    }
}
