package app.coins.scene

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A coin flight: from one scene to another, one item per thing that flies. */
data class CoinsState(val startScene: AnalyticsEvent, val endScene: AnalyticsEvent, val items: List<Any?>)

/** Starts coin flights; the overlay shows the current one and clears it when it lands. */
class ListHeaderState : ViewModel() {
    val itemFlow = MutableStateFlow<CoinsState?>(null)

    fun setup(source: AnalyticsEvent, type: AnalyticsEvent, bounds: List<Any?>) {
        itemFlow.value = CoinsState(source, type, bounds)
    }
}
