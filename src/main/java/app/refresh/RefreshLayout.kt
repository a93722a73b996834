package app.refresh

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** A pull-to-refresh indicator: on while a refresh runs, until finishRefresh. */
class RefreshState {
    val refreshing = mutableStateOf(false)
    fun finishRefresh() { refreshing.value = false }
}

@Composable fun rememberRefreshState() = remember { RefreshState() }

/** The header over the content, inside the padding; onRefresh is for a pull, which this build has no gesture for. */
@Composable
fun RefreshLayout(state: RefreshState, onRefresh: () -> Unit, contentPadding: PaddingValues, header: @Composable () -> Unit, content: @Composable () -> Unit) =
    Column(Modifier.fillMaxSize().padding(contentPadding)) { header(); content() }
