package app.collection

/** The collections list's state: empty, or the items of the first or a further page. */
sealed class CollectionUiState

object CollectionEmpty : CollectionUiState()

data class CollectionLoadInit(val dataList: List<*>) : CollectionUiState()

data class CollectionLoadMore(val dataList: List<*>) : CollectionUiState()
