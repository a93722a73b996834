/*
 * Collects named analytics events and hands them to a DataReporter as UTF-8 bytes built by
 * InterstitialListenerRegistry.buildEvent. Calls made before startReporter are held back: plain
 * events wait in an in-memory queue, and the install attribution is saved to SharedPreferences.
 * initAttribution must run first, because startReporter returns without doing anything while
 * appContext is null. Once started, the reporter calls upload back for each stored event, which
 * dispatches an UploadTask on the IO launcher. The companion's loadConfigFile decrypts a JSON file
 * into the registry's event-name and parameter-name maps.
 */
package app.attribution

import android.content.Context
import android.os.Environment
import app.support.ads.SettingsStateHolder
import com.analysis.analysiscustom.data.DataReporter
import com.analysis.analysiscustom.data.IReport
import continuation.AdIdFetchTask
import continuation.InterstitialListenerRegistry
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.LinkedList
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements IReport so the DataReporter created in startReporter can call upload on this instance
 * for each event it sends.
 */
class AttributionReporter : IReport {

    @JvmField
    var reporter: DataReporter? = null
    
    /**
     * Holds (name, param) pairs reported before the reporter exists; every access is synchronized
     * on the list itself.
     */
    @JvmField
    val pendingEvents = LinkedList<Pair<String, String?>>()
    
    @JvmField
    var appContext: Context? = null

    /**
     * These settings are read only once, when startReporter configures the reporter, so changes
     * made after that call do not reach it.
     */
    @JvmField
    var reportCount: Int = DEFAULT_REPORT_COUNT
    @JvmField
    var expiredTime: Long = 0L
    @JvmField
    var reportingInterval: Long = DEFAULT_REPORT_INTERVAL
    @JvmField
    var retryInterval: Long = DEFAULT_RETRY_INTERVAL
    @JvmField
    var logEnabled: Boolean = false

    /**
     * Becomes true only after reporter.start() returns, so reportEvent keeps buffering until the
     * reporter is running.
     */
    @JvmField
    @Volatile
    var reporterStarted: Boolean = false
    /**
     * Marks that startReporter has begun setup, so a later call does not create a second reporter.
     */
    @JvmField
    @Volatile
    var initStarted: Boolean = false

    /**
     * Copies the context, API version and ID into the shared registry, then fills installTime and
     * adId from the "UserPrefs" preferences if the registry does not already hold them.
     */
    fun initAttribution(context: Context, apiVersion: Int, appsFlyerId: String) {
        appContext = context

        InterstitialListenerRegistry.context = context
        InterstitialListenerRegistry.apiVersion = apiVersion
        InterstitialListenerRegistry.appsflyerId = appsFlyerId

        // Zero means not loaded yet. On first launch no value is stored, so the current time is
        // saved, and later launches read that same value back. A preferences error counts as zero
        // and falls through to the current time.
        if (InterstitialListenerRegistry.installTime == 0L) {
            var installTime = synchronized(InterstitialListenerRegistry) {
                try {
                    InterstitialListenerRegistry.context.getSharedPreferences(
                        "UserPrefs",
                        Context.MODE_PRIVATE
                    ).getLong("installTimeKey", 0L)
                } catch (_: Throwable) {
                    0L
                }
            }
            if (installTime == 0L) {
                installTime = System.currentTimeMillis()
                synchronized(InterstitialListenerRegistry) {
                    try {
                        val sharedPrefs = InterstitialListenerRegistry.context.getSharedPreferences(
                            "UserPrefs",
                            Context.MODE_PRIVATE
                        )
                        sharedPrefs.edit().apply {
                            putLong("installTimeKey", installTime)
                            apply()
                        }
                    } catch (_: Exception) {
                    }
                }
            }
            InterstitialListenerRegistry.installTime = installTime
        }

        // The ad ID is cached under "adIdKey"; a read error leaves it null.
        if (InterstitialListenerRegistry.adId == null) {
            InterstitialListenerRegistry.adId = synchronized(InterstitialListenerRegistry) {
                try {
                    val sharedPrefs = InterstitialListenerRegistry.context.getSharedPreferences(
                        "UserPrefs",
                        Context.MODE_PRIVATE
                    )
                    sharedPrefs.getString("adIdKey", null)
                } catch (_: Throwable) {
                    null
                }
            }
        }
        
        // Runs only when neither the registry nor the preferences supplied an ID; the fetch
        // happens asynchronously on the IO launcher.
        if (InterstitialListenerRegistry.adId == null) {
            SettingsStateHolder.launchOnIo(AdIdFetchTask(2, null))
        }
    }

    /**
     * Sends the event at once when the reporter is running, otherwise queues it for startReporter
     * to replay.
     */
    fun reportEvent(eventName: String, eventParam: String?) {
        if (reporterStarted) {
            val eventData: ByteArray = InterstitialListenerRegistry.buildEvent(eventName, eventParam)
                .toByteArray(Charsets.UTF_8)
            reporter?.push(eventData)
        } else {
            synchronized(pendingEvents) {
                if (pendingEvents.size < BUFFER_LIMIT) {
                    // Events are added at the tail and startReporter polls from the head, so
                    // buffered events are replayed oldest first. Once 200 are held, further events
                    // are dropped.
                    pendingEvents.addLast(eventName to eventParam)
                }
            }
        }
    }

    /**
     * Builds the install attribution JSON and sends it at most once per install, guarded by
     * "firstAttributionFlag" in "SDKDataPrefs". Any exception is swallowed.
     */
    fun reportInstall(
        conversion: String,
        campaign: String,
        mediaSource: String,
        adGroup: String,
        adName: String,
        other: String
    ) {
        try {
            // Returns early once an install event has been pushed, whether from here or from
            // startReporter.
            if (!isFirstAttribution()) {
                return
            }

            val attribution = JSONObject().apply {
                put("conversion", conversion)
                put("campaign", campaign)
                put("conversion", conversion)
                put("media_source", mediaSource)
                put("ad_group_name", adGroup)
                put("ad_name", adName)
                // If "other" is not valid JSON, the "other" key is simply left out of the object.
                try {
                    put("other", JSONObject(other))
                } catch (err: Exception) {
                }
            }

            // Before startup, the JSON is saved instead of sent and the flag stays true, so
            // startReporter can send it later.
            if (!reporterStarted) {
                cacheAttribution(attribution.toString())
                return
            }

            // The registry adds its own install fields to the object just before the event is
            // built.
            InterstitialListenerRegistry.addInstallFields(attribution)
            val eventName = "install_app"
            val eventData: ByteArray = InterstitialListenerRegistry.buildEvent(eventName, attribution.toString())
                .toByteArray(Charsets.UTF_8)

            reporter?.push(eventData)
            markFirstAttributionDone()
        } catch (err: Exception) {
        }
    }

    /**
     * Overwrites any earlier cached attribution, so only the most recent one is kept. It does
     * nothing if appContext is null.
     */
    private fun cacheAttribution(jsonStr: String) {
        synchronized(this) {
            try {
                val prefs = appContext?.getSharedPreferences(
                    "SDKDataPrefs",
                    Context.MODE_PRIVATE
                ) ?: return
                prefs.edit().putString("attributionData", jsonStr).apply()
            } catch (err: Exception) {
            }
        }
    }

    /**
     * Returns null when there is no context, nothing is cached, or the read fails.
     */
    @Synchronized
    fun getSavedAttribution(): String? {
        return try {
            val prefs = appContext?.getSharedPreferences(
                "SDKDataPrefs",
                Context.MODE_PRIVATE
            ) ?: return null
            prefs.getString("attributionData", null)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Reads as true (not yet sent) when there is no context or the read fails, so those cases
     * never block an install report.
     */
    @Synchronized
    fun isFirstAttribution(): Boolean {
        return try {
            val prefs = appContext?.getSharedPreferences(
                "SDKDataPrefs",
                Context.MODE_PRIVATE
            ) ?: return true
            prefs.getBoolean("firstAttributionFlag", true)
        } catch (_: Throwable) {
            true
        }
    }

    /**
     * Written with apply(), so the flag is saved asynchronously.
     */
    @Synchronized
    fun markFirstAttributionDone() {
        try {
            val prefs = appContext?.getSharedPreferences(
                "SDKDataPrefs",
                Context.MODE_PRIVATE
            ) ?: return
            prefs.edit().apply {
                putBoolean("firstAttributionFlag", false)
                apply()
            }
        } catch (err: Exception) {
        }
    }

    /**
     * Runs setup once. It creates and starts the reporter, sends any cached install attribution,
     * pushes an open_app event, and then drains the queue.
     */
    fun startReporter() {
        if (!initStarted && reporter == null) {
            val context = appContext ?: return
            initStarted = true

            // Example: if storage is mounted, the path is getExternalFilesDir(null) + "/event". If
            // that directory is null, the path is built by hand under the external storage root.
            // If storage is not mounted, filesDir + "/event" is used.
            val storagePath: String = try {
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    val dir = context.getExternalFilesDir(null)?.absolutePath
                        ?: run {
                            val extStorage = Environment.getExternalStorageDirectory()?.absolutePath ?: "/sdcard"
                            extStorage + File.separator + "Android/data/" + context.packageName + "/files"
                        }
                    dir + File.separator + "event"
                } else {
                    context.filesDir.absolutePath + File.separator + "event"
                }
            } catch (_: Throwable) {
                // On an exception the fallback is filesDir itself, without the "event" subfolder.
                context.filesDir.absolutePath
            }

            // A failed mkdirs is ignored; the path is passed to the reporter either way.
            try {
                val file = File(storagePath)
                if (!file.exists()) {
                    file.mkdirs()
                }
            } catch (err: Exception) {
            }

            // Passes this instance as the IReport callback, which the reporter uses to call
            // upload.
            reporter = DataReporter.Companion.create("event", storagePath, "", this)
            val rptr = reporter!!
            rptr.setReportCount(reportCount)
            rptr.setExpiredTime(expiredTime)
            rptr.setReportingInterval(reportingInterval)
            rptr.setRetryInterval(retryInterval)
            rptr.enableLog(logEnabled)
            rptr.start()
            reporterStarted = true
            
            // 归因上报
            try {
                // A cached attribution exists only if reportInstall ran before startup. It is sent
                // with pushNow, unlike the push calls used elsewhere, and the flag is then cleared
                // so later reportInstall calls return early.
                if (isFirstAttribution() && reporterStarted) {
                    getSavedAttribution()?.let { saved ->
                        val attribution = JSONObject(saved)
                        InterstitialListenerRegistry.addInstallFields(attribution)
                        val eventName = "install_app"
                        val eventData: ByteArray = InterstitialListenerRegistry.buildEvent(eventName, attribution.toString())
                            .toByteArray(Charsets.UTF_8)
                        reporter?.pushNow(eventData)
                        markFirstAttributionDone()
                    }
                }
            } catch (err: Exception) {
            }
            
            // 打开应用上报
            try {
                val event = JSONObject()
                // The registry fills the open_app fields; one such event is pushed each time the
                // reporter is set up.
                InterstitialListenerRegistry.addOpenFields(event)
                val eventName = "open_app"
                val eventData: ByteArray = InterstitialListenerRegistry.buildEvent(eventName, event.toString())
                    .toByteArray(Charsets.UTF_8)
                reporter?.push(eventData)
            } catch (err: Exception) {
            }
            
            // Drains the queue oldest first. reporterStarted is already true here, so events
            // reported from other threads now go straight to push and may arrive ahead of queued
            // ones still being drained.
            synchronized(pendingEvents) {
                while (pendingEvents.isNotEmpty()) {
                    val pending = pendingEvents.poll() ?: break
                    val eventData: ByteArray = InterstitialListenerRegistry.buildEvent(pending.first, pending.second)
                        .toByteArray(Charsets.UTF_8)
                    reporter?.push(eventData)
                }
            }
        }
    }

    /**
     * Called back by the reporter for a stored event. Null or empty data is acknowledged as
     * uploaded right away; other data is handed to UploadTask together with its id and this
     * reporter.
     */
    override fun upload(eventId: Long, eventData: String?) {
        if (eventData.isNullOrEmpty()) {
            // 处理空上报
            reporter?.uploadSuccess(eventId)
        } else {
            // 异步处理实际上报
            SettingsStateHolder.launchOnIo(UploadTask(eventId, eventData, this, null))
        }
    }

    companion object {
        private const val DEFAULT_REPORT_COUNT = 5
        private const val DEFAULT_REPORT_INTERVAL = 3L
        private const val DEFAULT_RETRY_INTERVAL = 5L
        private const val BUFFER_LIMIT = 200

        /**
         * Reads the whole file, joining its lines with no separator. It turns the hex-like text
         * into bytes, decrypts them with AES/ECB/PKCS5Padding, and parses the result as a JSON
         * array. A read error, empty content or any decryption failure returns early and leaves
         * the maps as they were.
         */
        @JvmStatic
        fun loadConfigFile(mapPath: String, encryptKey: String) {
            val contentBuilder = StringBuilder()
            val file = File(mapPath)
            
            val rawContent = try {
                BufferedReader(FileReader(file)).use { reader ->
                    reader.forEachLine { contentBuilder.append(it) }
                }
                contentBuilder.toString()
            } catch (err: IOException) {
                null
            }

            if (rawContent.isNullOrEmpty()) {
                return
            }

            // The key is used as its raw UTF-8 bytes, so it must be a valid AES key length (16, 24
            // or 32 bytes). Otherwise cipher.init throws, runCatching yields null, and the method
            // returns.
            val decryptedContent = runCatching {
                val aesKey = encryptKey.toByteArray(Charsets.UTF_8)
                val keySpec = SecretKeySpec(aesKey, "AES")
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, keySpec)

                val byteData = ByteArray(rawContent.length / 2)
                for (i in rawContent.indices step 2) {
                    val highNibble = rawContent[i].digitToIntOrNull(16) ?: -0x10
                    // Text of odd length makes this index run past the end; the exception is
                    // caught by runCatching.
                    val lowNibble = rawContent[i + 1].digitToInt(16)
                    byteData[i / 2] = (lowNibble + highNibble).toByte()
                }
                
                val decrypted = cipher.doFinal(byteData)
                String(decrypted, Charsets.UTF_8)
            }.getOrNull()

            if (decryptedContent.isNullOrEmpty()) {
                return
            }

            val eventMap = InterstitialListenerRegistry.eventNameMap
            val paramMap = InterstitialListenerRegistry.eventParamMap
            
            // The maps are cleared before parsing, so if an item fails partway, the entries
            // already added stay and the rest are skipped.
            try {
                eventMap.clear()
                paramMap.clear()
                
                val jsonArray = JSONArray(decryptedContent)
                for (i in 0 until jsonArray.length()) {
                    val configItem = jsonArray.getJSONObject(i)
                    val eventConfig = configItem.getJSONObject("event")
                    
                    // Only the first key of the "event" object is used. Example:
                    // {"event":{"buy":"e1"},"parameter":{"price":"p1"}} gives eventMap["buy"]="e1"
                    // and paramMap["buy"]["price"]="p1".
                    val eventKey = eventConfig.keys().next() as String
                    val internalEventName = eventConfig.getString(eventKey)
                    
                    eventMap[eventKey] = internalEventName
                    
                    if (configItem.has("parameter")) {
                        // getOrPut merges parameters when the same event key appears in more than
                        // one item, and a later mapping for the same parameter replaces an earlier
                        // one.
                        val parameterMap = paramMap.getOrPut(eventKey) { LinkedHashMap() }
                        val parameters = configItem.getJSONObject("parameter")
                        
                        parameters.keys().forEach { paramKey ->
                            val mappedParamName = parameters.getString(paramKey.toString())
                            parameterMap[paramKey.toString()] = mappedParamName
                        }
                    }
                }
            } catch (err: Exception) {
            }
        }
    }
}
