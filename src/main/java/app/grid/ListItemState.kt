package app.grid

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.mutableStateOf
import app.mvi.UiState

/**
 * A grid list on screen: its grid and the value it saves. The nested classes are a grid list
 * view model's states: before loading, loading the first or a further page, its items, and the end of a load.
 */
class ListItemState(val gridState: LazyGridState) {
    val state = mutableStateOf<Any?>(null)
    val loadState = mutableStateOf(ListLoadState.Idle)

    object Idle : UiState
    object Init : UiState
    object More : UiState
    data class Items(val items: List<*>) : UiState
    data class Empty(val noData: Boolean, val noMore: Boolean) : UiState
}

/** How far a grid list has loaded: NoMore once its last page is in. */
enum class ListLoadState { Idle, NoMore }
