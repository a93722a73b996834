package com.moloco.sdk.internal.services

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Utility class for collecting device information.
 *
 * This class gathers various details about the device, including the manufacturer, model, hardware,
 * whether it's a tablet, OS information, language, carrier, screen density, and boot time.
 *
 * @param context The [Context] from which the device information is collected.
 */
internal class DeviceInfoCollector(
    private val context: Context,
) {
    /**
     * Cached value indicating if the device is a tablet, based on the screen layout size.
     */
    private val cachedTabletFlag: Boolean by lazy {
        // Lazy, so the layout is read once and later configuration changes are not picked up.
        val config = context.resources.configuration
        // screenLayout packs other flags too; the mask keeps only the size bits.
        val layoutSize = config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK

        // Only large and xlarge count as tablets; small, normal and undefined sizes give false.
        layoutSize == Configuration.SCREENLAYOUT_SIZE_LARGE || layoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE
    }

    /**
     * Collects detailed device information based on the context:
     *
     * - `manufacturer`: The device's manufacturer, or an empty string if not available.
     * - `model`: The device's model, or an empty string if not available.
     * - `hardware`: The device's hardware name, or an empty string if not available.
     * - `isTablet`: A boolean value indicating if the device is a tablet, based on screen size.
     * - `osv`: The device's OS version.
     * - `sdkInt`: The API level of the device's OS.
     * - `language`: The device's language, as a string (e.g., "en" for English).
     * - `carrier`: The network operator name, or an empty string if not available.
     * - `density`: The screen's density, expressed as a scaling factor.
     * - `bootTimeMs`: The device's boot time, calculated as the difference between the current time and
     *   the time passed since the device booted.
     *
     * @return A [DeviceInfo] containing the collected information.
     */
    fun collect(): DeviceInfo {
        // Build fields can be null, so missing values become empty strings.
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        val hardware = Build.HARDWARE ?: ""
        val isTablet = cachedTabletFlag
        val osv = Build.VERSION.RELEASE
        val sdkInt = Build.VERSION.SDK_INT
        // Language code only, without region, so en_US gives "en".
        val language = Locale.getDefault().language
        // With no TelephonyManager, or no operator name, the carrier is an empty string.
        val carrier = ContextCompat.getSystemService(context, TelephonyManager::class.java)?.networkOperatorName ?: ""
        // System resources give the device density, unaffected by any overrides on this context.
        val density = Resources.getSystem().displayMetrics.density
        // Wall clock minus time since boot, e.g. 1_000_000 - 400_000 = 600_000 ms; it shifts if
        // the wall clock is changed.
        val bootTimeMs = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        return DeviceInfo(
            manufacturer,
            model,
            hardware,
            isTablet,
            osv,
            sdkInt,
            language,
            carrier,
            density,
            bootTimeMs,
        )
    }
}
