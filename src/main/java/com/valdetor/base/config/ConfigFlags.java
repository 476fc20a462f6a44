/*
 * Decides once, at class load, whether Build's fingerprint, model or hardware match common
 * emulator markers; the public field stays writable, so tests can override it.
 */
package com.valdetor.base.config;

import android.os.Build;

public class ConfigFlags {

    /**
     * True when android.os.Build describes an emulator image.
     */
    public static boolean isEmulator = Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.contains("emulator")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for")
            || Build.HARDWARE.equals("goldfish")
            || Build.HARDWARE.equals("ranchu");
}
