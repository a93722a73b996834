/*
 * Maps an integer case index to a lazily produced value, so that each instance acts as a
 * zero-argument factory. Branches 0 to 5 return directory paths, and branches 18 and 19 return
 * MMKV root paths. Other branches build MMKV stores, serializers, an HTTP client and analysis
 * settings, or perform a navigation step and return Unit. Most branches read ViewUtils.appContext
 * or StoragePaths values, so the application context must be available before invoke runs. Any
 * index not listed, including negatives, falls to the last branch, which creates JigsawApi from
 * the cached API value.
 */
package app.startup

import analytics.AnalysisConfig
import android.os.Environment
import android.os.StatFs
import app.debug.DebugLogger
import app.div.handlers.AppContextHolder
import app.network.JigsawApi
import app.nav.navigateBack
import app.repository.JigsawRepository
import app.startup3.DetailViewModel
import app.startup3.SettingScreen
import app.storage.MmkvStore
import app.storage.Prefs
import app.util.ViewUtils
import appinfo.AppInfo
import com.facebook.appevents.Ill1L1lILi1_2
import com.google.gson.Gson
import com.renleria.framework.jni.JigsawJNI
import com.renleria.messagefcm.FcmMessageImpl
import errors.ErrorReporter
import config.HostConfig
import http.HttpClientBuilder
import interceptors.HeaderInterceptor
import interceptors.ReentrancyState
import interceptors.RetryInterceptor
import interceptors.SignatureInterceptor
import network.dns.DnsClient
import SYTEDOR.ThemeRegistry
import time.Monitors
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Because the class implements () -> Any?, an instance can be passed wherever a plain supplier is
 * expected, but the result type is erased and each caller must cast to what its index yields.
 */
class ProviderSwitch(val caseIndex: Int) : () -> Any?  {
    override fun invoke(): Any? {
        when (caseIndex) {
        0 -> {
            val appContext = ViewUtils.appContext
            // Branches 0 to 5 all route their path through StoragePaths.appendSeparatorIfMissing
            // before returning it.
            return StoragePaths.appendSeparatorIfMissing(appContext.cacheDir.absolutePath)
        }

        1 -> {
            return StoragePaths.appendSeparatorIfMissing(ViewUtils.appContext.filesDir.absolutePath)
        }

        2 -> {
            val appContext = ViewUtils.appContext
            // On Android, externalCacheDir is null when shared storage is unavailable; its parent
            // is the app-specific external root that contains cache and files.
            var externalDir = appContext.externalCacheDir?.parentFile?.absolutePath

            if (externalDir == null) {
            // The literal is joined with no separator in front, so externalStorageRoot.value must
            // already end in one for the fallback path to be well formed.
            externalDir = StoragePaths.externalStorageRoot.value + "Android/data/" + appContext.packageName
            }

            return StoragePaths.appendSeparatorIfMissing(externalDir)
        }

        3 -> {
            val appContext = ViewUtils.appContext
            var externalCache = appContext.externalCacheDir?.absolutePath

            if (externalCache == null) {
            externalCache = StoragePaths.externalStorageRoot.value +
            "Android/data/" +
            appContext.packageName +
            "/cache/"
            }

            return StoragePaths.appendSeparatorIfMissing(externalCache)
        }

        4 -> {
            val appContext = ViewUtils.appContext
            // Passing null to getExternalFilesDir asks for the root of the app-specific files
            // directory rather than a typed subfolder.
            var externalDir = appContext.getExternalFilesDir(null)?.absolutePath

            if (externalDir == null) {
            externalDir = StoragePaths.externalStorageRoot.value +
                "Android/data/" +
                appContext.packageName +
                "/files/"
            }

            return StoragePaths.appendSeparatorIfMissing(externalDir)
        }

        5 -> {
            // Unlike branches 2 to 4, this branch returns the shared Pictures directory, which is
            // not specific to this app.
            return StoragePaths.appendSeparatorIfMissing(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath)
        }

        6 -> {
            DetailViewModel.navigate(SettingScreen.SETTING_SCREEN.route)
            // Branches 6 and 14 exist for their navigation side effect and return Unit only to
            // satisfy the Any? signature.
            return Unit
        }

        7 -> {
            // Branches 7, 8, 15 and 17 differ only in the store id, and each invocation constructs
            // a new MmkvStore under the same root directory.
            return MmkvStore(AppContextHolder.rootDir(), "debug_record")
        }

        8 -> {
            return MmkvStore(AppContextHolder.rootDir(), "select_piece")
        }

        9 -> {
            return ThemeRegistry.build()
        }

        10 -> {
            return Unit
        }

        11 -> {
            return ThemeRegistry.DEFAULT
        }

        12 -> {
            return null
        }

        13 -> {
            return MutableSharedFlow<Any?>()
        }

        14 -> {
            navigateBack()
            return Unit
        }

        15 -> {
            return MmkvStore(AppContextHolder.rootDir(), "local_data_cache")
        }

        16 -> {
            var assets = emptySet<String>()
            try {
            // If assets.list throws or returns null, the result is an empty set, so callers cannot
            // tell a missing folder from an empty one.
            assets = ViewUtils.appContext.assets.list("init_data/images")?.toSet() ?: emptySet()
            } catch (e: Throwable) {
            // falls back to the empty set
            }
            return assets
        }

        17 -> {
            return MmkvStore(AppContextHolder.rootDir(), "tips_record")
        }

        18 -> {
            // No separator check is applied here, so the internal files path must already end in
            // one.
            return StoragePaths.internalFilesPath.value + "mmkv/"
        }

        19 -> {
            return StoragePaths.externalFilesPath.value + "mmkv/"
        }

        20 -> {
            return Gson()
        }

        21 -> {
            AppInfo.buildConfig()
            return try {
                // The constructor is resolved by name at runtime. A missing class, an access
                // failure or a failing constructor all yield null, and the as? cast also gives
                // null if the instance is not an FcmMessageImpl.
                val constructor = Class.forName("com.renleria.messagefcm.FcmMessageImpl").getDeclaredConstructor(*emptyArray())
                constructor.setAccessible(true)
                constructor.newInstance(*emptyArray()) as? FcmMessageImpl
            } catch (e: Exception) {
                null
            }
        }

        22 -> {
            // total size of the storage volume in bytes
            var totalSpace = 0L

            // The mounted external volume is measured when present, otherwise the data partition;
            // for example, a block size of 4096 and 15,625,000 blocks give 64,000,000,000 bytes.
            // If StatFs throws, the value stays 0 after the error is reported.
            if (Environment.getExternalStorageState() == "mounted") {
            try {
                val metrics = StatFs(Environment.getExternalStorageDirectory().path)
                val blockSize = metrics.blockSizeLong
                val blockCount = metrics.blockCountLong
                totalSpace = blockSize * blockCount
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
            } else {
            try {
                val metrics = StatFs(Environment.getDataDirectory().path)
                val blockSize = metrics.blockSizeLong
                val blockCount = metrics.blockCountLong
                totalSpace = blockSize * blockCount
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
            }

            return totalSpace
        }

        23 -> {
            val appContext = ViewUtils.appContext
            // mkdirs creates only the cache directory itself; the returned image_cache File is
            // resolved under it and is not created here.
            val cacheDir = appContext.externalCacheDir 
                ?: appContext.cacheDir 
                ?: throw IllegalStateException("cacheDir == null")
            cacheDir.mkdirs()
            return cacheDir.resolve("image_cache")
        }

        24 -> {
            return System.currentTimeMillis()
        }

        25 -> {
            AppInfo.buildConfig()
            
            val afId = JigsawJNI.afId()
            val selfDataId = JigsawJNI.selfDataId()
            // A URL stored in preferences takes precedence over the value compiled into the native
            // library.
            val selfAnalysisUrl = Prefs.shared.store.getString("self_analysis_url", null) 
                ?: JigsawJNI.selfDataUrl()
            
            return AnalysisConfig(afId, selfDataId, selfAnalysisUrl)
        }

        26 -> {
            // The puzzle.server property (a base URL) replaces both hosts, e.g. for a local server.
            return System.getProperty("puzzle.server") ?: if (DebugLogger.isNetworkDebug()) "http://staging.puzzle-app.example/" 
                  else "https://puzzle-app.example/"
        }

        27 -> {
            DebugLogger.isNetworkDebug()
            return "203.0.113.10"
        }

        28 -> {
            val clientBuilder = HttpClientBuilder()
            // The host is validated before any other setup, so a blank initApi value fails with
            // IllegalArgumentException and no client is built.
            val apiHost = JigsawRepository.initApi.value
            
            if (apiHost.isBlank()) {
            throw IllegalArgumentException("host can not empty")
            }
            
            clientBuilder.host = apiHost
            
            val dnsConfiguration = clientBuilder.dnsConfig
            
            val appIdentity = AppInfo.identity()
            // LinkedHashMap keeps insertion order, so the header map is handed to
            // HeaderInterceptor in the order written below.
            val headerParams = LinkedHashMap<String, String>()
            headerParams["country"] = Locale.getDefault().getCountry()
            headerParams["language"] = JigsawRepository.language()
            headerParams["platform"] = "android"
            headerParams["app"] = appIdentity.appKey
            headerParams["version"] = "1.1.1.4"
            AppInfo.buildConfig()
            headerParams["channel"] = "gp"
            
            // Adding 1 counts the install day as day 1: if the app was installed today,
            // daysBetween returns 0 and the header is "1".
            val installDay = Monitors.daysBetween(
            AppInfo.installInfo().installTime,
            System.currentTimeMillis()
            ) + 1
            headerParams["install_day"] = installDay.toString()
            
            clientBuilder.addInterceptor(HeaderInterceptor(headerParams))
            clientBuilder.addInterceptor(SignatureInterceptor())
            clientBuilder.addInterceptor(RetryInterceptor(3, 300L))
            clientBuilder.loggingEnabled = true
            
            val initHost = JigsawRepository.initApi.value
            val moreHost = JigsawRepository.moreApi.value
            // Both hosts are read at the moment the client is built, so a later change to initApi
            // or moreApi does not reach this client.
            val hostConfig = HostConfig(initHost, moreHost)
            val entry = Ill1L1lILi1_2(16)
            val dnsClient = DnsClient(hostConfig, entry, 4)
            
            // dnsConfiguration was taken from the builder earlier, so setting dns here changes the
            // builder's own configuration before build is called.
            dnsConfiguration.dns = dnsClient
            
            clientBuilder.addInterceptor(ReentrancyState())
            return clientBuilder.build()
        }

        else -> {
            // The API instance comes from whatever client cachedApi holds when this branch runs.
            return JigsawRepository.cachedApi.value.create(JigsawApi::class.java)
        }
        }
    }
}
