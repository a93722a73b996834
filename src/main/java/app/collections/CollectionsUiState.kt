package app.collections

/** The collection pages' state: the items from the cache, the first page or a further page. */
sealed class CollectionsUiState

data class CollectionsLoadInitCached(val dataList: List<*>) : CollectionsUiState()

data class CollectionsLoadInitSuccess(val dataList: List<*>) : CollectionsUiState()

data class CollectionsLoadMoreSuccess(val dataList: List<*>) : CollectionsUiState()
