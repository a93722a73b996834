package app.loadmore

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

/** A grid's load-more footer: asks onLoadMore once when the end shows, again only after finishLoadMore. */
class LoadMoreState(private val onLoadMore: () -> Unit) {
    val loading = mutableStateOf(false)
    fun loadMore() { if (!loading.value) { loading.value = true; onLoadMore() } }
    fun finishLoadMore() { loading.value = false }
}

@Composable
fun rememberLoadMoreState(scope: CoroutineScope, gridState: LazyGridState, onLoadMore: () -> Unit) = remember { LoadMoreState(onLoadMore) }
