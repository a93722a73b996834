package renteVan

import collectors.TabEventCollector
import kotlinx.coroutines.CoroutineScope
import tabs.TabState
import viewmodel.HomeViewModel

// Collects the view model's tab events into the given tab state.
class TabCollector(
    @JvmField val source: HomeViewModel,
    @JvmField val tabState: TabState,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling scope is cancelled.
        source.tabEvents.collect(TabEventCollector(tabState, 10))
    }
}
