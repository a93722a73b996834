package com.moloco.sdk.internal.services

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Provides application metadata.
 *
 * Retrieves and caches application information such as the application name, package name, and version.
 * This information is accessed from the [Context] using the [PackageManager].
 *
 * @param context The [Context] used to access application information.
 */
internal class AppInfoProvider(
    private val context: Context,
) {
    /**
     * Cache for storing the retrieved [AppInfo].
     */
    private var cachedAppInfo: AppInfo? = null

    /**
     * Retrieves application information (name, package, and version).
     *
     * If available, the cached [AppInfo] is returned. Otherwise, the information is retrieved using [PackageManager]
     * and cached for future use.
     *
     * @return The [AppInfo] containing the application name, package name, and version.
     */
    fun getAppInfo(): AppInfo {
        // Only a successful lookup is cached, so after a failure the next call tries again.
        cachedAppInfo?.let { return it }

        // Any failure, such as the package not being found, gives an AppInfo with empty strings
        // instead of throwing.
        return runCatching {
            val applicationName = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
            val packageInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later take PackageInfoFlags; older releases take the plain int
                    // flags below.
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.PackageInfoFlags.of(0),
                    )
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getPackageInfo(context.packageName, 0)
                }
            val packageName = packageInfo.packageName
            val version = packageInfo.versionName
            AppInfo(applicationName, packageName, version).also { cachedAppInfo = it }
        }.getOrNull() ?: AppInfo(
            applicationName = "",
            applicationPackage = "",
            version = "",
        )
    }
}
