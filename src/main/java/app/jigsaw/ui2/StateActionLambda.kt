/*
 * Holds one callable that, depending on caseIndex, either changes a shared MutableState or reads
 * it to derive a value for the caller. Mutating cases toggle the flag or set it to true or false,
 * and return Unit. Reading cases return early with a phase check, an item list, a grid position,
 * an offset or a column count. Every case casts state.value to one fixed type, so each index must
 * be paired with a state holding that type, or the cast throws ClassCastException.
 */
package app.jigsaw.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.ads.AdRegistrationHolder
import app.ads3.EventsHolder.AdManager
import banner.BannerListState
import banner.LoadPhase
import app.collection.CollectionEmpty
import app.collection.CollectionLoadInit
import app.collection.CollectionLoadMore
import app.collection.CollectionUiState
import app.collections.CollectionsLoadInitCached
import app.collections.CollectionsLoadInitSuccess
import app.collections.CollectionsLoadMoreSuccess
import app.collections.CollectionsUiState
import app.debug.DebugLogger
import app.dialog.action.ScreenState
import app.jigsaw.GridPosition
import app.state.LibraryEmpty
import app.state.LibraryUiState
import app.state.LoadInitCached
import app.state.LoadInitSuccess
import app.state.LoadMoreSuccess
import app.ui.action.FetchPhase
import app.ui.action.PlayUiState
import paging.state.PagingState
import paging.state.ProgressLoadInit
import paging.state.ProgressLoadMore
import paging.state.ProgressLoadMoreData

/**
 * Implements () -> Any? so an instance can serve as a no-argument callback. Any caseIndex not
 * listed, negative ones included, reaches the else branch and sets the state to true.
 */
class StateActionLambda(val state: MutableState<Any?>, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            // Cases 0 to 2 flip a Boolean flag, and the cast fails if the state holds null.
            0 -> state.value = (state.value as kotlin.Boolean).not()
            1 -> state.value = (state.value as kotlin.Boolean).not()
            2 -> state.value = (state.value as kotlin.Boolean).not()
            3 -> state.value = true
            4 -> state.value = true
            5 -> {
                // Sets the state once 20 taps arrive, each within one second of the previous one
                if (!(DebugLogger.debugEnabledState.value as kotlin.Boolean) && DebugLogger.tapCount < 20) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Math.abs also accepts a clock that moved backwards. For example, taps at 0,
                    // 800 and 1700 ms each fall within the window and are counted.
                    if (Math.abs(currentTimeMillis - DebugLogger.lastTapTime) <= 1000L) {
                        if (++DebugLogger.tapCount >= 20) {
                            state.value = true
                        } else {
                            DebugLogger.lastTapTime = currentTimeMillis
                        }
                    } else {
                        // After a gap of more than 1000 ms, such as 1200, the count drops to zero.
                        // That tap only restarts the timing and is not itself counted.
                        DebugLogger.tapCount = 0
                        DebugLogger.lastTapTime = currentTimeMillis
                    }
                } else {
                    // Once debugging is already on, or 20 taps have been reached, every further
                    // tap sets the state at once.
                    state.value = true
                }
            }
            6 -> return (state.value as BannerListState).phase == LoadPhase.Wait
            7 -> return (state.value as BannerListState).phase == LoadPhase.Error
            // With no else branch, this when covers exactly these three subtypes. A load-more in
            // progress yields an empty list rather than the items loaded so far.
            8 -> return when (val value = state.value as PagingState) {
                is ProgressLoadMore -> emptyList()
                is ProgressLoadInit -> value.items
                is ProgressLoadMoreData -> value.items
            }
            9 -> return state.value as GridPosition
            10 -> return state.value as GridPosition
            11 -> return when (val value = state.value as CollectionUiState) {
                is CollectionEmpty -> emptyList()
                is CollectionLoadInit -> value.dataList
                is CollectionLoadMore -> value.dataList
            }
            // Idle is treated the same as Loading.
            12 -> return (state.value as PlayUiState).state == FetchPhase.Loading || (state.value as PlayUiState).state == FetchPhase.Idle
            13 -> return (state.value as PlayUiState).state == FetchPhase.Error
            // Finished satisfies both this case and case 15.
            14 -> return (state.value as PlayUiState).state == FetchPhase.Success || (state.value as PlayUiState).state == FetchPhase.Finished
            15 -> return (state.value as PlayUiState).state == FetchPhase.Finished
            16 -> return state.value as Offset
            17 -> state.value = false
            18 -> return when (val value = state.value as LibraryUiState) {
                is LibraryEmpty -> emptyList()
                is LoadInitCached -> value.dataList
                is LoadInitSuccess -> value.dataList
                is LoadMoreSuccess -> value.dataList
            }
            19 -> state.value = false
            20 -> state.value = true
            21 -> return (state.value as ScreenState).columns
            // Any other subtype, including the empty state, falls to else and yields an empty
            // list.
            22 -> return when (val value = state.value as CollectionsUiState) {
                is CollectionsLoadInitCached -> value.dataList
                is CollectionsLoadInitSuccess -> value.dataList
                is CollectionsLoadMoreSuccess -> value.dataList
                else -> emptyList()
            }
            23 -> {
                // Only when the flag is true is the banner ad shown, and the registration released
                // after it.
                if (state.value as kotlin.Boolean) {
                    AdManager.getBannerHelper()?.showAd("quit_paint")
                    AdRegistrationHolder.release()
                }
            }
            24 -> return (state.value as ScreenState).columns
            25 -> return (state.value as BannerListState).phase == LoadPhase.Ready || (state.value as BannerListState).phase == LoadPhase.Finished
            // True for every phase except Ready, so Finished also counts here, unlike case 25.
            26 -> return when (((state.value as BannerListState).phase)) {
                LoadPhase.Ready -> false
                else -> true
            }
            27 -> state.value = false
            28 -> state.value = false
            else -> state.value = true
        }
        // Only the mutating branches reach this line, because reading branches return their own
        // value earlier.
        return Unit
    }
}
