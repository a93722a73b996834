/*
 * Builds one startup value or runs one side effect, chosen by the integer kind, each time the
 * object is called as a function. Kinds 1 to 4 and 28 return new objects: a preferences store, an
 * AppInfo with version-update state and device memory, an InstallInfo with first-launch timing, a
 * ChannelInfo and an OkHttpClient. Kinds 2 and 3 read and write AppEnv.prefs, and kind 3 also sets
 * AppEnv.startTime, so both rely on that shared state. The other listed kinds call ad, revenue,
 * usage, puzzle and hint counters, some several times, and return Unit, while any unlisted kind
 * throws IllegalStateException.
 */
package app.coins.ui

import adconfig.AdRegistrationHolder
import app.ads3.AdCounter
import app.ads3.AdManager
import app.analytics2.UserRecord
import android.app.ActivityManager
import androidx.core.content.ContextCompat
import appinfo.AppEnv
import appinfo.AppInfo
import appinfo.ChannelInfo
import appinfo.InstallInfo
import base.ContextProvider
import global.AppGlobals
import app.hints.HintManager
import okhttp3.OkHttpClient
import melneTro.PuzzleStats
import app.revenue.RevenueManager
import storage.Prefs

class StartupTask(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Kind 0 does nothing and returns Unit.
        0 -> Unit
        1 -> Prefs(ContextProvider.get(), "appEnv")
        2 -> {
            // A missing key means no version was ever recorded, so the current version literal is
            // stored and the launch is treated as an update.
            val savedVersion = AppEnv.prefs.getString("last_version", null)
            val lastVersion: String
            val isUpdated: Boolean
            if (savedVersion == null) {
                AppEnv.prefs.putString("last_version", "1.1.1.4")
                lastVersion = "1.1.1.4"
                isUpdated = true
            } else {
                lastVersion = savedVersion
                // Compares the current version with the saved one, part by part.
                val diff = run compare@{
                    // An empty saved string counts as different by returning 1.
                    if (savedVersion.isEmpty()) return@compare 1
                    val current = "1.1.1.4".split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val saved = savedVersion.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (i in 0 until minOf(current.size, saved.size)) {
                        // A part that does not parse as an integer reads as 0, so "1.x" compares
                        // equal to "1.0".
                        val currentPart = try {
                            current[i].toInt()
                        } catch (e: Throwable) {
                            0
                        }
                        val savedPart = try {
                            saved[i].toInt()
                        } catch (e: Throwable) {
                            0
                        }
                        if (currentPart != savedPart) return@compare currentPart - savedPart
                    }
                    current.size - saved.size
                }
                // Any nonzero diff, including a saved version higher than the current one,
                // rewrites the saved version and reports an update.
                if (diff == 0) {
                    isUpdated = false
                } else {
                    AppEnv.prefs.putString("last_version", "1.1.1.4")
                    isUpdated = true
                }
            }
            val context = AppGlobals.appContext
            // Any exception while reading memory info yields 0, and a null service leaves totalMem
            // at the MemoryInfo default.
            val totalMemory = runCatching {
                val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager?.getMemoryInfo(memoryInfo)
                memoryInfo.totalMem
            }.getOrNull() ?: 0L
            AppInfo(context.packageName, totalMemory, isUpdated, lastVersion)
        }
        3 -> {
            // The install time is written only once, and a stored value of zero or below, such as
            // the -1 default, marks the first launch.
            var installTime = AppEnv.prefs.getLong("install_time", -1L)
            var isFirstLaunch = false
            if (installTime <= 0L) {
                installTime = System.currentTimeMillis()
                AppEnv.prefs.putLong("install_time", installTime)
                isFirstLaunch = true
            }
            // startTime is set only while it is unset, so later calls keep the first recorded
            // moment.
            if (AppEnv.startTime <= 0L) {
                AppEnv.startTime = System.currentTimeMillis()
            }
            val installInfo = InstallInfo(installTime)
            installInfo.isFirstLaunch = isFirstLaunch
            installInfo.launchTime = AppEnv.startTime
            installInfo
        }
        4 -> ChannelInfo()
        5 -> {
            AdManager.getInterstitialAd()?.showAd("test interAds")
            Unit
        }
        6 -> {
            AdManager.getRewardAd()?.showAd("test rewardAds")
            Unit
        }
        7 -> {
            RevenueManager.reportRevenue("", "Facebook", "BANNER", 0.005)
            Unit
        }
        8 -> {
            // The argument is in milliseconds, so 600 * 1000 adds ten minutes, and the next two
            // branches add one hour and four hours.
            UserRecord.USER_RECORD.addActiveTime(600 * 1000L)
            Unit
        }
        9 -> {
            UserRecord.USER_RECORD.addActiveTime(3600 * 1000L)
            Unit
        }
        10 -> {
            UserRecord.USER_RECORD.addActiveTime(14400 * 1000L)
            Unit
        }
        11 -> {
            PuzzleStats.recordPicOpen()
            Unit
        }
        12 -> {
            // Each repeat block calls its counter the given number of times in a row.
            repeat(10) { PuzzleStats.recordPicOpen() }
            Unit
        }
        13 -> {
            PuzzleStats.recordPicFinished()
            Unit
        }
        14 -> {
            repeat(10) { PuzzleStats.recordPicFinished() }
            Unit
        }
        15 -> {
            AdCounter.onRewardAdShown()
            Unit
        }
        16 -> {
            repeat(10) { AdCounter.onRewardAdShown() }
            Unit
        }
        17 -> {
            AdCounter.onInterstitialShown()
            Unit
        }
        18 -> {
            repeat(10) { AdCounter.onInterstitialShown() }
            Unit
        }
        19 -> {
            HintManager.useHint()
            Unit
        }
        20 -> {
            repeat(5) { HintManager.useHint() }
            Unit
        }
        21 -> {
            repeat(10) { HintManager.useHint() }
            Unit
        }
        22 -> {
            RevenueManager.reportRevenue("", "GoogleAds", "INTER", 0.01)
            Unit
        }
        23 -> {
            RevenueManager.reportRevenue("", "AppLovin", "REWARD", 0.05)
            Unit
        }
        24 -> {
            AdRegistrationHolder.setupAds()
            Unit
        }
        25 -> {
            // Adds to payedHints, keeps the sum in payedCache and saves it under "payed_hints" so
            // the cache and the store hold the same value.
            HintManager.payedCache = HintManager.payedHints + 5
            HintManager.store.putInt("payed_hints", HintManager.payedCache)
            Unit
        }
        26 -> {
            HintManager.payedCache = HintManager.payedHints + 50
            HintManager.store.putInt("payed_hints", HintManager.payedCache)
            Unit
        }
        27 -> {
            HintManager.payedCache = HintManager.payedHints + 100
            HintManager.store.putInt("payed_hints", HintManager.payedCache)
            Unit
        }
        28 -> OkHttpClient()
        else -> throw IllegalStateException("Must be provided first")
    }
}
