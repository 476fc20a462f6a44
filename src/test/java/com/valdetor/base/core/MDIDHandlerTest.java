/*
 * Checks, through AdsGreateController.InitSDK, how the device id from MdidSdkHelper is stored and
 * answered by MDIDHandler.getMdid. setUp forces the emulator flag off and clears the in-memory id,
 * both static, so no earlier test decides the answer. As a worked case, ids "NO", "v1", "a1" are
 * expected to give "OA=$VA=v1$AA=a1$" both in memory and in preferences under "mdid_id_key". An
 * unsupported device must leave both values as they were.
 */
package com.valdetor.base.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ads.delegate.AdsGreateController;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.unity3d.player.UnityPlayer;
import com.valdetor.base.config.ConfigFlags;
import com.valdetor.base.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MDIDHandlerTest {

    @Before
    public void setUp() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigFlags.isEmulator = false;
        MDIDHandler.mdidValue = null;
    }

    private void initSdk() {
        // Uses the constructor rather than the static accessor, so each test gets its own
        // controller.
        new AdsGreateController().InitSDK();
    }

    @Test
    public void initStoresTheDeviceIds() {
        MdidSdkHelper.setDeviceIds("NO", "v1", "a1");
        initSdk();

        assertEquals("OA=$VA=v1$AA=a1$", MDIDHandler.getMdid());
        assertEquals("OA=$VA=v1$AA=a1$", PrefsUtils.getString("mdid_id_key"));
    }

    @Test
    public void getMdidFallsBackToTheStoredValueAndAnswersEmulator() {
        MdidSdkHelper.setDeviceIds("o1", "v1", "a1");
        initSdk();

        MDIDHandler.mdidValue = null;
        // With the in-memory value cleared, the answer is expected to come from preferences.
        assertEquals("OA=o1$VA=v1$AA=a1$", MDIDHandler.getMdid());
        ConfigFlags.isEmulator = true;
        // The emulator answer is expected even though a stored id exists.
        assertEquals("GAID_EMULATOR", MDIDHandler.getMdid());
    }

    @Test
    public void unsupportedDeviceChangesNothingAndLogsTheResult() {
        MdidSdkHelper.setDeviceIds(null, null, null);
        // init must come first: putString writes through a SharedPreferences handle that only init
        // sets.
        PrefsUtils.init(UnityPlayer.currentActivity);
        PrefsUtils.putString("mdid_id_key", "stored");
        MDIDHandler.mdidValue = "memory";
        initSdk();

        assertEquals("memory", MDIDHandler.getMdid());
        assertEquals("stored", PrefsUtils.getString("mdid_id_key"));
        // Only the logged message under the tag Valdetor shows that the unsupported branch ran,
        // since the stored values stay unchanged.
        assertTrue(ShadowLog.getLogsForTag("Valdetor").stream().anyMatch(log -> log.msg.equals("mdid 不支持的设备")));
    }
}
