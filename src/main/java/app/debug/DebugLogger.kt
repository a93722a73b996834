/*
 * Holds debug-screen state as a process-wide singleton. This covers preference flags read lazily
 * into caches, StateFlows the screen observes, and in-memory buffers of log text and analytics
 * events. Getters read storage once and then serve the cache, while setters write both storage and
 * the flow. logEvent adds an entry and, while debug is enabled, keeps at most one DebugFlushJob
 * pending via flushScheduled, which the job clears after flipping flushToggleState.
 */
package app.debug

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import app.startup.ProviderSwitch
import com.renleria.ads.AdsGooglePlay
import app.storage.MmkvStore
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.LinkedList

object DebugLogger {

    /**
     * Storage is read only on the first call. Once the flag is true, each call writes false back,
     * so the next process start sees it off while this process keeps returning true from the
     * cache.
     */
    fun isImageCacheDebug(): Boolean {
        if (imageCacheDebugCache == null) {
            imageCacheDebugCache = debugPreferences.getBoolean("image_cache_debug", false)
        }
        // 开启后只生效一次，随即重置存储值
        if (imageCacheDebugCache == true) {
            debugPreferences.putBoolean("image_cache_debug", false)
        }
        return imageCacheDebugCache == true
    }

    var imageCacheDebugCache: Boolean? = null

    var networkDebugCache: Boolean? = null

    fun isNetworkDebug(): Boolean {
        if (networkDebugCache == null) {
            networkDebugCache = debugPreferences.getBoolean("network_debug", false)
        }
        return networkDebugCache == true
    }

    var appIdDebugCache: Int? = null
    var debugAppIdCache: Int = 0

    /**
     * A missing stored value yields -1, and that -1 is cached, so storage is read only once.
     */
    fun getAppIdDebug(): Int {
        if (appIdDebugCache == null) {
            appIdDebugCache = debugPreferences.getInt("appIdDebug", -1)
        }
        return appIdDebugCache ?: -1
    }

    /**
     * Created on first use from ProviderSwitch(7); the cast fails if that provider does not return
     * an MmkvStore.
     */
    val debugPreferences: MmkvStore by lazy {
        ProviderSwitch(7)() as MmkvStore
    }

    fun storage() = debugPreferences

    /** The AppID switch's value; -1 means none. */
    var appIdDebug: Int?
        @JvmName("appIdDebugValue") get() = appIdDebugCache
        set(value) { appIdDebugCache = value }

    fun getCount() = debugPreferences.getInt("count", 0)

    /**
     * Initialised through isImageCacheDebug, which may reset the stored flag; imageCacheState
     * below receives the same cached value.
     */
    val imageCacheDebugState = MutableStateFlow(isImageCacheDebug())

    val loggingActiveState = MutableStateFlow(false)
    val debugEnabledState = MutableStateFlow(false)
    val imageCacheState = MutableStateFlow(isImageCacheDebug())
    val debugFlagState = MutableStateFlow(false)
    val debugState = MutableStateFlow(false)

    val logTextState = MutableStateFlow<String?>(null)
    val flushToggleState = MutableStateFlow(false)
    val logSinkState = MutableStateFlow<Any?>(null)
    val eventSinkState = MutableStateFlow<Any?>(null)
    val networkDebugState = MutableStateFlow(isNetworkDebug())

    /** The debug screen's switches; each is stored, the network one takes effect after a restart. */
    val trackingLogEnabled = MutableStateFlow(debugPreferences.getBoolean("tracking_log", false))
    val reportLogEnabled = MutableStateFlow(debugPreferences.getBoolean("report_log", false))
    val logcatOutputEnabled = MutableStateFlow(debugPreferences.getBoolean("logcat_output", false))
    val testNetworkEnabled get() = networkDebugState
    val timeDebugState get() = reportLogEnabled

    private fun store(key: String, state: MutableStateFlow<Boolean>, value: Boolean) {
        debugPreferences.putBoolean(key, value)
        state.value = value
    }

    fun setTrackingLogEnabled(value: Boolean) = store("tracking_log", trackingLogEnabled, value)
    fun setReportLogEnabled(value: Boolean) = store("report_log", reportLogEnabled, value)
    fun setLogcatOutputEnabled(value: Boolean) = store("logcat_output", logcatOutputEnabled, value)
    /**
     * Updates networkDebugState but not networkDebugCache, so isNetworkDebug keeps returning the
     * value read at startup.
     */
    fun setTestNetworkEnabled(value: Boolean) = store("network_debug", networkDebugState, value)

    /** Last FCM message, deep link and Remote Config values seen, for the debug screen. */
    val fcmMessage = MutableStateFlow<String?>(null)
    val deepLink = MutableStateFlow<String?>(null)
    val firebaseConfig = MutableStateFlow<String?>(null)

    /** The SDK stand-ins hold no ids or tokens, so these stay null. */
    suspend fun fetchGaid(): String? = null
    suspend fun fetchAppsFlyerId(): String? = null
    suspend fun fetchFcmToken(): String? = null
    suspend fun fetchAbTestingToken(): String? = null

    /** Names the ads module in use; its SDK stand-ins carry no version. */
    fun showAdVersion(context: Context) = Toast.makeText(context, AdsGooglePlay::class.java.simpleName, Toast.LENGTH_SHORT).show()

    val logBuilder = StringBuilder()

    /**
     * Once the text passes 2000 characters it is cleared before appending, so it restarts rather
     * than dropping old lines; the whole buffer is republished on each call.
     */
    fun appendLog(string: String) {
        if (logBuilder.length > 2000) {
            logBuilder.setLength(0)
        }
        logBuilder.appendLine(string)
        logSinkState.value = logBuilder.toString()
    }

    data class LogEntry(
        var message: String = "",
        var detail: String = ""
    )

    val logEntries = LinkedList<LogEntry>()

    /**
     * source is matched as an exact value, so 4 gets its own label while a combination such as 5,
     * or any unlisted value, shows "All".
     */
    fun logEvent(name: String, source: Int, detail: Bundle?) {
        val entry = LogEntry(
            message = name + " - " + when (source) {
                1 -> "ThinkData"
                2 -> "AppsFlyer"
                4 -> "Firebase"
                8 -> "Singular"
                16 -> "Facebook"
                else -> "All"
            }
        )
        /**
         * Each bundle key becomes a "  -key：value" line, joined by newlines with none after the
         * last.
         */
        detail?.let {
            val sb = StringBuilder()
            val size = detail.keySet().size
            for (i in detail.keySet().withIndex()) {
                val key = i.value
                sb.append("  -").append(key).append("：")
                sb.append(detail.get(key))
                if (i.index < size - 1) {
                    sb.append("\n")
                }
            }
            entry.detail = sb.toString()
        }
        logEntries.add(entry)
        /**
         * When an add brings the list to 101 entries, the 20 oldest are removed, leaving 81.
         */
        if (logEntries.size > 100) {
            // 移除旧事件
            repeat(20) {
                logEntries.removeFirst()
            }
        }

        if (debugEnabledState.value && !flushScheduled) {
            flushScheduled = true
            DebugFlushJob.schedule()
        }
    }

    var lastFlushTime = 0L

    /** Quick taps counted towards turning debug on, and the time of the last one. */
    var tapCount = 0
    var lastTapTime = 0L

    fun toggleFlushState() {
        if (debugEnabledState.value) {
            flushToggleState.value = !flushToggleState.value
        }
    }

    /**
     * Volatile, so the flush job's reset is visible to logEvent callers on other threads.
     */
    @Volatile
    var flushScheduled = false
}
