/*
 * MainViewModel turns home-screen intents into startup work: initial load, reload, staleness
 * refresh, banner detail fetch and a daily reward. requestLoad starts InitDataLoader unless
 * loadStatus is already Running. loadInitData handles fetched init data and handleLoadFailure
 * handles a failed load; both choose between showInitData (sends the content event and starts
 * AppStartupSequence) and publishInitState (stores initBean, then hands it to
 * BannerCategoryUpdater on the main thread). initBean holds the last published data and is the
 * fallback when a later load fails.
 */
package app.startup3

import analytics.logEvent
import android.os.Bundle
import app.cache.CacheHelper
import app.cache.SaveInitDataCache
import com.renleria.puzzle.bean.InitBean
import content.ContentEvent
import util.IpAddressParser
import event.MainEvent
import home.Init
import home.LoadBanner
import home.LoadPhase
import home.MainUiState
import home.Reload
import home.Resume
import home.Reward
import intent.BannerIntent
import java.util.Objects
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mvi.BaseViewModel
import mvi.ImageLoadStatus
import app.storage.Prefs
import threading.runOnMain
import tracking.DetailTracker
import app.util.ViewUtils
import app.ads3.EventsHolder
import remoteconfig.RemoteConfig

class MainViewModel : BaseViewModel<MainUiState>() {

    val viewModelTag: String = "MainViewModel"

    var initBean: InitBean? = null

    var isInitRequested = false
    var actionCount = 0
    var isRewardChecked = false
    // The loader sets this; requestLoad and refreshIfStale read it as loadStatus.
    var loadState = status.LoadState.Loading
        set(value) {
            field = value
            // Loading maps to Running; every other LoadState is matched by name, so each such name
            // must exist in ImageLoadStatus or valueOf throws IllegalArgumentException.
            loadStatus = if (value == status.LoadState.Loading) ImageLoadStatus.Running else ImageLoadStatus.valueOf(value.name)
        }
    val bannerState get() = uiState

    override fun createUiState(): MainUiState {
        return MainUiState(LoadPhase.Idle, emptyList(), emptyList())
    }

    fun handleIntent(intent: BannerIntent) {
        when (intent) {
            Init -> {
                ViewUtils.isFirstLaunch = true
                ViewUtils.fontScaleCache = System.currentTimeMillis()
                sendEvent(MainEvent(16))
                launchInScope { loadPopupAde(ConfigUi.item).collectYieldingConfig() }
                // The first load runs with showLoading false and isRefresh false.
                requestLoad(false, false)
            }

            is Reload ->
                requestLoad(true, false)

            Resume ->
                refreshIfStale()

            LoadBanner -> {
                if (!isInitRequested) {
                    // Details are fetched only until an init load has been requested, because
                    // requestLoad sets isInitRequested to true and nothing here resets it.
                    launchInScope { DetailFetcher(this@MainViewModel) }
                }
            }

            Reward -> {
                // actionCount is never reset, so the second Reward and every later one call
                // onRewardAction, which limits grants by its stored timestamp.
                actionCount++
                if (actionCount >= 2) {
                    onRewardAction()
                }
                refreshIfStale()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private var entryAdShown = false

    /** The entry interstitial, once a launch, when the remote config asks for one. */
    fun checkAndShowInterstitial() {
        if (!RemoteConfig.interstitialAdEntryTrigger || entryAdShown) return
        // The flag is set before showing, so later calls do nothing even when getBannerHelper
        // returns null.
        entryAdShown = true
        EventsHolder.AdManager.getBannerHelper()?.showAd("entry_paint")
    }

    fun refreshIfStale() {
        // Staleness is checked only after a successful load; Running and any other status return
        // early.
        if (loadStatus != ImageLoadStatus.Success) {
            Objects.toString(loadStatus)
            return
        }
        // With a cache time of 10:00 the check at 10:59 the same day does nothing and one at 11:00
        // reloads; abs also makes a clock set backwards by an hour trigger a reload.
        val cacheTime = CacheHelper.getCacheTime(CacheHelper.getCache(), "init_data_cache")
        val currentTime = System.currentTimeMillis()
        // Reload when the cached init data is at least an hour old or from another day
        if (abs(currentTime - cacheTime) >= 60 * 60 * 1000L ||
            IpAddressParser.isSameDay(cacheTime, currentTime).not()
        ) {
            requestLoad(false, true)
        }
    }

    private fun onRewardAction() {
        val timeKey = "daily_reward_time"
        val savedTime = Prefs.store.getLong(timeKey, -1L)

        // The -1 default means no time was ever saved, so the first grant stores the time and
        // takes the first-reward path.
        if (savedTime <= 0) {
            Prefs.store.putLong(timeKey, System.currentTimeMillis())
            launchInScope { grantFirstDailyReward(this@MainViewModel) }
            return
        }

        // 24 hours is 86,400,000 ms; a grant saved 23 hours ago leaves the saved time unchanged
        // and grants nothing.
        if (abs(System.currentTimeMillis() - savedTime) >= (60 * 60 * 1000L * 24)) {
            Prefs.store.putLong(timeKey, System.currentTimeMillis())
            launchInScope { grantDailyReward(this@MainViewModel) }
        }
    }

    fun requestLoad(showLoading: Boolean, isRefresh: Boolean) {
        Objects.toString(loadStatus)
        launchInScope {
            if (loadStatus == ImageLoadStatus.Running) {
                Objects.toString(loadStatus)
                return@launchInScope
            }
            // Set before the loader starts, which stops LoadBanner from fetching details.
            isInitRequested = true

            InitDataLoader(isRefresh, this@MainViewModel, showLoading)
        }
    }

    suspend fun loadInitData(data: InitBean, force: Boolean) {
        val categoryList = data.categoryList.orEmpty()
        // A null or empty category list is handled as a load failure, and force is passed through.
        if (categoryList.isEmpty()) {
            handleLoadFailure("category is empty", force)
            return
        }

        runOnMain { applyConfig(data) }

        val loadPhase = (uiState.value as MainUiState).loadPhase
        Objects.toString(loadPhase)
        // When the load is not forced, the Wait and Finished phases show the data at once and
        // other phases publish it as Ready; a forced load publishes as Finished.
        if (!force) {
            when (loadPhase) {
                LoadPhase.Wait, LoadPhase.Finished -> showInitData(data)
                else -> publishInitState(data, LoadPhase.Ready, force)
            }
        } else {
            publishInitState(data, LoadPhase.Finished, force)
        }

        runOnMain(SetBeanLambda(this, data, 0))
        // The new data is written to the cache on the IO dispatcher.
        DetailTracker.launchOn(Dispatchers.IO, SaveInitDataCache(CacheHelper.getCache(), data, null))
    }

    suspend fun handleLoadFailure(reason: String, force: Boolean) {
        runOnMain(CategoryCheckLambda(this, 1))
        // After the category check, a forced failure returns before the fallback and failure
        // logging.
        if (force) return

        val currentInitBean = initBean
        // The last published data is the fallback: none sends event 20, and data with no
        // categories sends event 19.
        if (currentInitBean != null) {
            val categoryList = currentInitBean.categoryList.orEmpty()
            if (categoryList.isEmpty()) {
                sendEvent(MainEvent(19))
            } else {
                val loadPhase = (uiState.value as MainUiState).loadPhase
                Objects.toString(loadPhase)
                when (loadPhase) {
                    LoadPhase.Wait, LoadPhase.Finished -> showInitData(currentInitBean)
                    else -> publishInitState(currentInitBean, LoadPhase.Ready, force)
                }
            }
        } else {
            LoadPhase.Error.toString()
            sendEvent(MainEvent(20))
        }
        // The log event carries the failure reason and the network access type.
        val netType = ViewUtils.getInternetAccessType()
        val eventParams = Bundle().apply {
            putString("cause", reason)
            putInt("internet_access", netType)
        }
        logEvent("app_init_loading_failure", eventParams)
    }

    fun showInitData(data: InitBean) {
        val categoryList = data.categoryList.orEmpty()
        if (categoryList.isEmpty()) {
            LoadPhase.Error.toString()
            sendEvent(MainEvent(21))
        } else {
            val bannerList = data.bannerList.orEmpty()
            LoadPhase.Finished.toString()
            sendEvent(ContentEvent(8, bannerList, categoryList))
        }
        // AppStartupSequence is launched whether or not categories exist.
        launchInScope { AppStartupSequence(this@MainViewModel) }
    }

    suspend fun publishInitState(data: InitBean, phase: LoadPhase, force: Boolean) {
        Objects.toString(phase)
        // initBean is assigned before the main-thread updater is posted, so a later failure can
        // fall back to this data.
        withContext(Dispatchers.IO) { initBean = data }
        runOnMain(BannerCategoryUpdater(data, phase, this, force))
    }
}
