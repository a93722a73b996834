package app.gesture

import app.startup3.AdDefaults
import app.startup3.AppEvent
import app.startup3.DetailViewModel
import app.storage.MmkvStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Numbered lazy initializers: 3 gives the analytics implementation (null when it is not in the
 * build), 5 and 6 the picture and grid chosen for play, 7 the picture for the complete screen,
 * 10 the shared app-event flow, 11 the ad store, 12 the ad counters, 17 the play statistics store.
 */
class AppLazyProvider(private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        3 -> try {
            Class.forName("com.renleria.analysis.AnalysisGooglePlay").getDeclaredConstructor()
                .apply { isAccessible = true }.newInstance()
        } catch (e: Exception) {
            null
        }

        5, 7 -> DetailViewModel.jigsawDetail
        6 -> DetailViewModel.sharedState
        10 -> MutableStateFlow<AppEvent>(AdDefaults.DEFAULT)
        11 -> MmkvStore(MmkvStore.lazyInstance.value as String, "ad_record")
        12 -> MmkvStore(MmkvStore.lazyInstance.value as String, "ad_counter")
        17 -> MmkvStore(MmkvStore.lazyInstance.value as String, "game_record")
        else -> throw IllegalArgumentException("AppLazyProvider($id)")
    }
}
