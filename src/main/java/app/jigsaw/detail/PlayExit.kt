package app.jigsaw.detail

import androidx.compose.runtime.State
import app.ads3.EventsHolder.AdManager
import app.nav.navigateBack

/** Leaves play unless it is loading; leaving an unfinished puzzle first asks for the quit_paint interstitial. */
fun exitPlayMode(isLoading: State<*>, isFinished: State<*>) {
    if (isLoading.value == true) return
    if (isFinished.value != true) AdManager.getBannerHelper()?.showAd("quit_paint")
    navigateBack()
}
