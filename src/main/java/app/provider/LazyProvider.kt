/*
 * Picks one value per call from the depth fixed at construction. Depths 0 to 28 map to branches,
 * and every other value reaches the else branch. Each call reruns its branch, so the store
 * branches build a new store object every time, while the registry and disk-cache branches hand
 * back shared objects. The branches cover a store-page address, back navigation, reflective
 * service creation, key-value stores under the context holder's root directory, listener
 * registries, a lazily built disk cache, legal or debug pages, and storage path strings.
 */
package app.provider

import android.os.Environment
import app.ads.AdsService
import app.ads.listeners.BannerListenerRegistry
import app.ads.listeners.InterstitialListenerRegistry
import app.ads.listeners.NativeListenerRegistry
import app.ads.listeners.RewardedListenerRegistry
import app.ads.listeners.SplashListenerRegistry
import app.debug.DebugLogger
import app.div.handlers.AppContextHolder
import app.imagecache.DiskCacheConfig
import app.imagecache.DiskCacheHolder
import app.log.Logger
import kotlin.ranges.IntRange as ValueRange
import app.nav.navigateBack
import app.navigation.Navigator
import app.navigation.Routes
import app.platform.ModuleLoader
import app.resources.R
import app.startup.StoragePaths
import app.storage.MmkvStore
import app.util.ViewUtils
import com.renleria.ads.AdsGooglePlay
import com.renleria.puzzle.Application
import okio.Path.Companion.toOkioPath
import text.style.DiskCacheBuilder

/**
 * depth is not checked here; any Int is accepted, and values with no matching branch get the
 * external storage root path.
 */
class LazyProvider(private val depth: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (depth) {
            // The package name is read from the app context on each call, so the address follows
            // the running app.
            0 -> {
                "https://play.google.com/store/apps/details?id=${ViewUtils.appContext.packageName}"
            }

            // Depths 1, 2 and 20 all navigate back and return Unit; depths 3 and 22 return Unit
            // without doing anything.
            1 -> {
                navigateBack()
                Unit
            }

            2 -> {
                navigateBack()
                Unit
            }

            3 -> {
                Unit
            }

            4 -> {
                // The instance returned here is discarded; only the call itself happens.
                ModuleLoader.getInstance()
                try {
                    val declaredConstructor = Class.forName("com.renleria.billingGooglePlay.BillingGooglePlay")
                        .getDeclaredConstructor()
                    // isAccessible lets a non-public no-arg constructor run; a missing class, a
                    // missing constructor or a construction error is swallowed by the empty catch.
                    declaredConstructor.isAccessible = true
                    // Any created instance is rejected, so this provider always yields null.
                    if (declaredConstructor.newInstance() != null) {
                        throw ClassCastException()
                    }
                } catch (e: Exception) {
                }
                null
            }

            5 -> {
                // IntRange is closed at both ends, so this spans 0 through Int.MAX_VALUE
                // inclusive.
                ValueRange(0, Integer.MAX_VALUE)
            }

            6 -> {
                // A fresh store object for this name is built on every call; depths 7, 15 and 19
                // do the same with their own names.
                MmkvStore(AppContextHolder.rootDir(), "facebook_record")
            }

            7 -> {
                MmkvStore(AppContextHolder.rootDir(), "revenue_condition")
            }

            8 -> {
                ModuleLoader.getInstance()
                var ads: AdsService? = null
                try {
                    val declaredConstructor = AdsGooglePlay::class.java.getDeclaredConstructor()
                    declaredConstructor.isAccessible = true
                    // If construction fails or the object is not an AdsService, the
                    // ClassCastException is caught and ads stays null, so callers get null.
                    ads = declaredConstructor.newInstance() as AdsService
                } catch (e: Exception) {
                }
                ads
            }

            9 -> {
                var ads: AdsService? = null
                try {
                    // The class is looked up by name at run time, so if it is absent,
                    // ClassNotFoundException is caught and the result is null.
                    val declaredConstructor = Class.forName("com.renleria.ads.AdsMock").getDeclaredConstructor()
                    declaredConstructor.isAccessible = true
                    ads = declaredConstructor.newInstance() as AdsService
                } catch (e: Exception) {
                }
                ads
            }

            10 -> {
                // Depths 10 to 14 return the registry objects themselves, the same instance on
                // every call.
                BannerListenerRegistry
            }

            11 -> {
                RewardedListenerRegistry
            }

            12 -> {
                NativeListenerRegistry
            }

            13 -> {
                SplashListenerRegistry
            }

            14 -> {
                InterstitialListenerRegistry
            }

            15 -> {
                MmkvStore(AppContextHolder.rootDir(), "game_coins")
            }

            16 -> {
                Application.initFlag
                // Holding the lock across the null check and the assignment ensures that
                // concurrent callers share one cache instead of building two.
                synchronized(DiskCacheHolder.lock) {
                    var diskCache = DiskCacheHolder.diskCache
                    if (diskCache == null) {
                        val builder = DiskCacheBuilder()
                        val directory = DiskCacheConfig.directory.value
                        builder.directory = directory.toOkioPath()
                        val maxSize = DiskCacheConfig.maxSizeBytes
                        // A zero or negative size throws IllegalArgumentException before anything
                        // is stored, so the holder stays null and the next call tries again.
                        require(maxSize > 0L) { "size must be > 0." }
                        builder.maxSizePercent = 0.0
                        builder.maxSizeBytes = maxSize
                        diskCache = builder.build()
                        DiskCacheHolder.diskCache = diskCache
                    }
                    diskCache
                }
            }

            17 -> {
                // With debug mode on, this entry opens the debug route instead of the privacy
                // page; depth 21 is what switches that state on.
                if (DebugLogger.debugEnabledState.value) {
                    Navigator.navigate(Routes.debug)
                } else {
                    var title: String? = null
                    val settingsPrivacy = R.string.settings_privacy
                    // title stays null when the id is 0 or the lookup throws, and the !! below
                    // requires it to be set.
                    if (settingsPrivacy != 0) {
                        try {
                            title = ViewUtils.appContext.getResources().getString(settingsPrivacy)
                        } catch (e: Throwable) {
                        }
                    }
                    Navigator.openWebPage(title!!, "https://legal.example/privacy_policy.html")
                }
                Unit
            }

            18 -> {
                var title: String? = null
                val settingsService = R.string.settings_service
                // This follows the same lookup rule as depth 17: a zero id or a failed lookup
                // leaves title null ahead of the !!.
                if (settingsService != 0) {
                    try {
                        title = ViewUtils.appContext.getResources().getString(settingsService)
                    } catch (e: Throwable) {
                    }
                }
                Navigator.openWebPage(title!!, "https://legal.example/terms_of_services.html")
                Unit
            }

            19 -> {
                MmkvStore(AppContextHolder.rootDir(), "setting_record")
            }

            20 -> {
                navigateBack()
                Unit
            }

            21 -> {
                Logger.log("进入Debug模式")
                // This sets the state that depth 17 reads, so later calls at that depth go to the
                // debug screen.
                DebugLogger.debugEnabledState.value = true
                Unit
            }

            22 -> {
                Unit
            }

            23 -> {
                val absolutePath = ViewUtils.appContext.getDataDir().absolutePath
                // Depths 23, 24, 26 and the else branch pass a directory path through
                // appendSeparatorIfMissing; depths 24 and 26 use the same public movies directory.
                StoragePaths.appendSeparatorIfMissing(absolutePath)
            }

            24 -> {
                val absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath
                StoragePaths.appendSeparatorIfMissing(absolutePath)
            }

            25 -> {
                val filesDir = StoragePaths.filesDirKey.value
                // The subfolder name is joined with no separator inserted: a stored value of
                // "/x/files/" gives "/x/files/videoTemp/". Depths 27 and 28 do the same with
                // "image/" and "imageTemp/".
                filesDir + "videoTemp/"
            }

            26 -> {
                val absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath
                StoragePaths.appendSeparatorIfMissing(absolutePath)
            }

            27 -> {
                val filesDir = StoragePaths.filesDirKey.value
                filesDir + "image/"
            }

            28 -> {
                val filesDir = StoragePaths.filesDirKey.value
                filesDir + "imageTemp/"
            }

            else -> {
                val externalStorageDirectory = Environment.getExternalStorageDirectory()
                // If the external directory is null, the literal "/sdcard/" is used instead.
                val absolutePath = externalStorageDirectory?.absolutePath ?: "/sdcard/"
                StoragePaths.appendSeparatorIfMissing(absolutePath)
            }
        }
    }
}
