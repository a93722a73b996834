/*
 * Runs a fixed startup sequence as a suspend function: it starts the load state, logs three events
 * and then loads a banner ad and an interstitial ad, with delays spacing out each step.
 */
package app.startup3

import analytics.AnalysisBehavior
import analytics.logEventWithoutBundle
import app.ads3.EventsHolder
import tracking.DetailTracker
import kotlinx.coroutines.delay
import state.LoadState

suspend fun AppStartupSequence(vm: MainViewModel) {
    vm.handleIntent(LoadState.Event.Start)
    delay(20L)
    DetailTracker.logEvent("normal", "", "")
    delay(20L)
    logEventWithoutBundle("app_sdk_completion", AnalysisBehavior.ActivityLifecycle)
    delay(20L)
    logEventWithoutBundle("home_page_display", AnalysisBehavior.ActivityLifecycle)
    delay(1000L)
    // A null ad helper skips only that load, and the sequence still goes on to the next step.
    EventsHolder.AdManager.getBannerHelper()?.loadNow()
    delay(2000L)
    EventsHolder.AdManager.getInterstitialHelper()?.loadAd()
}
