/*
 * Static wrappers over newer Android platform calls: a package's process-exit history, the input
 * length in a media parser, the SDK extension version, window insets for system gestures or
 * display cutouts, and the suggested IPC size. Each call reaches the platform directly, so
 * invoking one where the method is absent fails at runtime.
 */
package com.applovin.impl;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.media.MediaParser;
import android.os.IBinder;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;

import java.util.List;

public abstract class IiIiiiIlLIiLl_2 {
    /**
     * A pid of 0 matches any process and maxNum 1 limits the result to the most recent record, so
     * the list holds at most one entry.
     */
    public static List IliiL1LliI1i(ActivityManager activityManager, String str) {
        return activityManager.getHistoricalProcessExitReasons(str, 0, 1);
    }

    /**
     * Same query as above, but keeps up to ten of the newest records.
     */
    public static List i1i1I11iii1(ActivityManager activityManager, String str) {
        return activityManager.getHistoricalProcessExitReasons(str, 0, 10);
    }

    /**
     * Returns -1 when the input length is unknown.
     */
    public static long IlLL11iiiIlLL(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    public static int Il1iIlL1L() {
        int extensionVersion;
        // Reads the extension level the device reports for platform level 31.
        extensionVersion = SdkExtensions.getExtensionVersion(31);
        return extensionVersion;
    }

    public static Insets ILill1111LIIi(WindowInsets windowInsets) {
        Insets insets;
        insets = windowInsets.getInsets(WindowInsets.Type.systemGestures());
        return insets;
    }

    public static Insets I1iIIilLII1ii(WindowInsets windowInsets) {
        Insets insets;
        insets = windowInsets.getInsets(WindowInsets.Type.displayCutout());
        return insets;
    }

    public static void IiiiiI1li() {
        // The returned size is discarded, so this call only touches the API.
        IBinder.getSuggestedMaxIpcSizeBytes();
    }
}
