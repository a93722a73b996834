/*
 * Shows the detail screen for a collection event. Until the provider returns an event it shows a
 * full-screen loading indicator; after that it shows a header banner, a nested-header grid of the
 * event's collections and an unlock button. ListHeaderState and PictureResultViewModel are scoped
 * to the hosting activity, while CoinTask is keyed by the event id and built by
 * CollectionViewModelFactory. One MutableState flag, seeded from the event's editable value,
 * decides whether the unlock button shows, and it is also passed to the grid and the detail
 * effect. Effects launched once on first composition handle tracking, loading, header sync and
 * detail work.
 */
package app.collection.detail

import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.window.layout.WindowMetricsCalculator
import app.memorycache.CollectionEvent
import app.screen.ScreenSize
import app.grid.ListItemState
import app.jigsaw.ui.UnlockButton
import app.layout.currentLayout as gridSpanCount
import app.library.widget.BannerHost
import app.library.widget.LoadingIndicator
import app.jigsaw.ui.CollectionHead
import app.settings.SettingsActionCallback
import wallet.Wallet
import app.coins.scene.ListHeaderState
import app.nestedheader.NestedHeaderLayout
import app.promo.PictureResultViewModel
import app.resources.R
import saveable.StateHolderSaveable
import app.theme.AppColors
import app.ui.common.enterTransition
import app.ui.common.exitTransition
import app.ui.common.rememberNestedHeaderState
import app.jigsaw.ui.DispatchLambda
import config.ResultHolder
import app.util.ViewUtils

@Composable
fun CollectionDataContent(collectionDataProvider: () -> CollectionEvent?) {
    // The provider is read during composition, so a null result shows the loader and returns
    // early; nothing below is composed until an event exists.
    val collectionEvent = collectionDataProvider()
    if (collectionEvent == null) {
        LoadingIndicator(
            Modifier.fillMaxSize().background(
                AppColors.surface, RectangleShape
            )
        )
        return
    }
    // Keyed on Unit, so tracking runs once per entry into composition and uses the first non-null
    // event, even if a later one arrives.
    LaunchedEffect(Unit) {
        CollectionDetailTracker(collectionEvent).track()
    }
    // The cast throws ClassCastException if the local context is not itself a ComponentActivity,
    // for example when it is wrapped.
    val listHeaderState = viewModel<ListHeaderState>(
        viewModelStoreOwner = LocalContext.current as ComponentActivity
    )
    val shoppingCartState = listHeaderState.itemFlow.collectAsStateWithLifecycle()
    val shoppingCartViewModel = viewModel<PictureResultViewModel>(LocalContext.current as ComponentActivity)

    // A new factory is made on every recomposition, but viewModel uses it only when no CoinTask
    // exists yet for this key.
    val shoppingCartState1 = CollectionViewModelFactory(collectionEvent)
    // The event id is the key, so each event gets its own CoinTask in the same owner; a missing
    // owner fails fast through error.
    val dragItem = viewModel<CoinTask>(
        viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        ),
        key = collectionEvent.id,
        factory = shoppingCartState1
    )
    val shoppingCartState2 by dragItem.state.collectAsStateWithLifecycle()
    val spanCount = gridSpanCount()
    val coroutineScope = rememberCoroutineScope()

    // remember has no key, so the flag is seeded once from editable, and later changes to the
    // event do not reset it.
    val listDetailScreenState = remember {
        mutableStateOf(collectionEvent.editable)
    }
    val headerState = rememberNestedHeaderState()
    val stateHolder = remember { StateHolderSaveable(mutableStateOf(null)) }
    val gridState = rememberLazyGridState()
    val listState = remember { ListItemState(gridState) }
    val items = shoppingCartState2.collections
    // Uses the live activity's window bounds, or the stored screen size when there is none.
    val movingModel = remember {
        val currentActivity = ViewUtils.currentActivity
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
            Rect(
                0,
                0,
                ScreenSize.screenWidth,
                ScreenSize.screenHeight
            )
        } else {
            // Computed once inside remember, so these bounds are not refreshed on later
            // recompositions.
            val metrics =
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(
                    currentActivity
                )
            val bounds = metrics.bounds
            bounds
        }
    }
    Box(
        modifier = Modifier.fillMaxSize().background(
            AppColors.background, RectangleShape
        )
    ) {
        BannerHost {
            // Wallet.balance is passed as a lambda and read lazily; on action, the callback is
            // built and invoked at once.
            CollectionHead(headerState, collectionEvent.bean, { Wallet.balance() }) { SettingsActionCallback(shoppingCartViewModel, 1)() }
        }
        NestedHeaderLayout(
            Modifier.padding(
                top = dimensionResource(R.dimen.collection_detail_head_nest_padding_top)
            ).fillMaxSize(),
            headerState,
            (dimensionResource(R.dimen.collection_detail_head_nest_height).value * ScreenSize.density).toInt()
        ) {
            CollectionGrid(stateHolder, dragItem, listState, spanCount, items, movingModel, listDetailScreenState)
        }
        // With no items there is nothing to unlock, so the button is not composed at all.
        if (items.isNotEmpty()) {
            // Shown only while the flag is false, that is, while the screen is not in editable
            // mode.
            AnimatedVisibility(
                visible = !listDetailScreenState.value,
                modifier = Modifier.align(Alignment.BottomCenter).wrapContentSize(),
                enter = enterTransition(500, 2),
                exit = exitTransition(500, 2)
            ) {
                UnlockButton(
                    Modifier,
                    !listDetailScreenState.value,
                    ResultHolder.unlockCost
                ) {
                    // Builds the dispatch lambda and invokes it immediately on each click.
                    DispatchLambda(10, listHeaderState, dragItem)()
                }
            }
        }
    }
    // Sits outside the Box and emits no UI; it only launches the detail effect.
    CollectionDetailContent(
        dragItem = dragItem, host = stateHolder, listState = listState, state = listDetailScreenState
    )
    // Loading and header sync run in separate LaunchedEffects, so each gets its own coroutine;
    // both are cancelled when this composable leaves composition.
    LaunchedEffect(Unit) {
        CollectionLoadEffect(dragItem = dragItem)
    }
    LaunchedEffect(Unit) {
        CollectionHeaderSync(listHeaderState = listHeaderState, dragItem = dragItem)
    }
}

@Composable
fun CollectionDetailContent(
    dragItem: CoinTask,
    host: StateHolderSaveable?,
    listState: ListItemState,
    state: MutableState<Boolean>
) {
    // Keyed on Unit, so the running effect keeps the arguments from its first launch and is not
    // restarted when they change.
    LaunchedEffect(Unit) { CollectionDetailEffect(dragItem, host, listState, state) }
}
