package app.nestedheader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import home.banner.HeadState

/** Content under a collapsing header: it moves up with the header (state.offset), by at most maxOffset px, kept in indexState. */
@Composable
fun NestedHeaderLayout(modifier: Modifier, state: HeadState, maxOffset: Int, content: @Composable () -> Unit) {
    state.indexState.intValue = maxOffset
    Box(modifier.offset { IntOffset(0, state.offset.coerceIn(-maxOffset, 0)) }) { content() }
}

/** How far the header has collapsed, 0 (open) to 1 (collapsed). */
val HeadState.extraReducedPercentage
    get() = derivedStateOf { if (indexState.intValue == 0) 0f else (-offset.toFloat() / indexState.intValue).coerceIn(0f, 1f) }
