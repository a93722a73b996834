/*
 * Fetches detail and posts it to the view model only when it is non-null, then marks init as
 * requested in either case.
 */
package app.startup3

import app.jigsaw.progress2.CollectionStore
import state.LoadState

suspend fun DetailFetcher(vm: MainViewModel) {
    val detail = CollectionStore.fetchDetail()
    detail?.let { vm.sendAction(LoadState.DetailLoaded(it)) }
    vm.isInitRequested = true
}
