package app.grid

import app.mvi.UiState

/** A grid list's state: before loading, loading the first or a further page, its items, and the end of a load. */
sealed class ListItemState : UiState {
    object Idle : ListItemState()
    object Init : ListItemState()
    object More : ListItemState()
    data class Items(val items: List<*>) : ListItemState()
    data class Empty(val noData: Boolean, val noMore: Boolean) : ListItemState()
}
