/*
 * Renders a fixed-column lazy vertical grid whose scroll position lives in the caller's
 * ListItemState, and drives further loading from that state. A value derived from the state and a
 * threshold keys a coroutine effect. A remembered queue joins the nested-scroll chain around the
 * grid. Extra items are emitted after the caller's content.
 */
package app.grid

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.jigsaw.detail.GridEndCheck
import app.jigsaw.ui2.PlayFunctionLambda

/**
 * Most parameters pass straight to LazyVerticalGrid; layoutState supplies its LazyGridState and,
 * with threshold, the input to GridEndCheck.
 */
@Composable
fun FixedColumnGrid(
    columns: GridCells.Fixed,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    layoutState: ListItemState,
    threshold: Int = 2 * GridPaging.pageSize(),
    itemPadding: PaddingValues = PaddingValues(0.dp),
    content: LazyGridScope.() -> Unit,
) {
    // Remembered so that the same queue instance stays attached to nestedScroll across
    // recompositions.
    val rememberedQueue = remember { PendingPostQueue() }
    // derivedStateOf reruns GridEndCheck only when state it reads changes, and it notifies readers
    // only when the result differs; with the default threshold, a page size of 20 gives 40.
    val renderState = remember { derivedStateOf { GridEndCheck(layoutState, threshold) } }
    // Restarts whenever the derived flag flips
    LaunchedEffect(renderState.value) {
        GridLoadEffect(layoutState, renderState)
    }
    Box(
        modifier =
            modifier.nestedScroll(rememberedQueue),
    ) {
        // The caller's items are emitted first, then PlayFunctionLambda adds its items after them
        // in the same grid scope, using itemPadding.
        LazyVerticalGrid(
            columns = columns,
            modifier = Modifier.fillMaxSize(),
            state = layoutState.lazyGridState,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = { content(); PlayFunctionLambda(itemPadding, layoutState) },
        )
    }
}
