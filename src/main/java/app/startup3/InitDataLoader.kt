/*
 * Loads init data in two stages. Unless readAsset is set, it first publishes data from the cache
 * or, on a cache miss, from the bundled asset. It then always fetches fresh data from the
 * repository and passes success or failure to the view model. UI state changes go through
 * DetailTracker.runOnMain. When readAsset is false, StartupMetrics fields are set before the fetch
 * and reset after it.
 */
package app.startup3

import app.cache.CacheHelper
import app.cache.SaveInitDataCache
import app.repository.Failed
import app.repository.JigsawRepository
import app.repository.Success
import app.serializer.NavLambdaSwitch
import base.PageState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.InitBean
import tracking.DetailTracker
import kotlinx.coroutines.Dispatchers
import metrics.StartupMetrics
import state.LoadState
import util.IpAddressParser

suspend fun InitDataLoader(
    readAsset: Boolean,
    vm: MainViewModel,
    loadDetail: Boolean
) {
    // The loading flags are set on the main thread before any I/O, and loadState is assigned only
    // when it differs.
    DetailTracker.runOnMain {
        if(loadDetail){
            vm.updateState(NavLambdaSwitch(22))
        }
        if (vm.loadState != PageState.Loading)vm.loadState = PageState.Loading
    }
    if (!readAsset) {
        val cacheStore = CacheHelper.getCache()
        val cachedData = if (!cacheStore.containsKey("init_data_cache")) {
            // Nothing cached yet: fall back to the bundled asset and persist it
            val jsonString = IpAddressParser.readAsset("init_data/init_data")
            val parsed = jsonString?.let {
                // Missing or malformed JSON gives null instead of throwing, so the flow continues
                // without cached data.
                runCatching {
                    Gson().fromJson<InitBean>(
                        it,
                        object : TypeToken<InitBean>() {}.type
                    )
                }.getOrNull()
            }
            // Only data that parsed successfully is saved, and the cache write is handed to the IO
            // dispatcher.
            parsed?.let { DetailTracker.launchOn(Dispatchers.IO, SaveInitDataCache(cacheStore, it, null)) }
            parsed
        } else {
            val jsonString = cacheStore.getString("init_data_cache", null)
            jsonString?.let {
                runCatching {
                    Gson().fromJson<InitBean>(
                        it,
                        object : TypeToken<InitBean>() {}.type
                    )
                }.getOrNull()
            }
        }
        cachedData?.let {
            val currentPhase = vm.bannerState.value.phase
            vm.publishInitState(
                data = it,
                phase = when (currentPhase) {
                    // Wait and Finished are kept as they are, and any other phase becomes Ready.
                    LoadState.LoadPhase.Wait, LoadState.LoadPhase.Finished -> currentPhase
                    else -> LoadState.LoadPhase.Ready
                },
                force = readAsset
            )
        }
        // This runs even when cachedData is null and passes that null on to SetBeanLambda.
        DetailTracker.runOnMain(SetBeanLambda(vm, cachedData, 1))
        StartupMetrics.isInitialized = true
        StartupMetrics.pageLoadTime = System.currentTimeMillis()
    }
    val result = JigsawRepository.fetchInitBean()
    if (!readAsset) {
        if (StartupMetrics.isMetricsReady && StartupMetrics.sessionStartTime != 0L) {
            val elapsed = System.currentTimeMillis() - StartupMetrics.sessionStartTime
            // The time since the session start is added to pageOffset and clamped at zero: with a
            // start of 1000 and a current time of 1500, 500 is added. A clock that moved backwards
            // adds 0.
            StartupMetrics.pageOffset += elapsed.coerceAtLeast(0L)
        }
        StartupMetrics.isInitialized = false
        StartupMetrics.errorCount = System.currentTimeMillis()
    }
    // Success data is cast to InitBean, and a failure with no message is reported as "request
    // unknown error".
    when (result) {
        is Success -> vm.loadInitData(result.data as InitBean, readAsset)
        is Failed -> vm.handleLoadFailure(result.errorMsg ?: "request unknown error", readAsset)
    }
}
