/*
 * Holds one of two prepared actions, chosen by the constructor that built the object, and runs it
 * when invoked with a single argument. The Rect constructor sets branch 1: invoke treats its
 * argument as a LazyGridScope and adds one grid cell for each element of the list in the first
 * state, each drawn by a LibraryGridItem. The PanelConfig constructor sets branch 2: invoke treats
 * its argument as a RewardUiState and launches a PictureResultAction through Coroutines.launch.
 * Because the two branches put different types into the same fields, every field is stored loosely
 * typed and recast inside invoke.
 */
package app.library.widget

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffsetKt
import app.analytics2.DetailCache
import app.coroutines.Coroutines
import app.event.EventPayload
import app.guide.GuideController
import app.library.ui.LibraryGridItem
import app.panel.PanelConfig
import app.promo.PictureResultAction
import app.promo.PictureResultViewModel
import app.reward.ListHeaderState
import app.reward.RewardUiState
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * Each constructor fixes branch, and invoke casts the five shared fields back to the types that
 * constructor stored. The field names fit only the visibility branch (0), which is now
 * DetailVisibilityCallback in LibraryImages.kt, where the picture cell is.
 */
class DetailVisibilityLambda : (Any?) -> Unit {
  /**
   * Set to 1 or 2 by the constructors and read only by invoke; any other value would make invoke
   * do nothing.
   */
  private val branch: Int
  private val primaryState: State<*>
  private val secondaryState: State<*>
  /**
   * Holds the MutableIntState in branch 1 and the PanelConfig in branch 2.
   */
  private val sharedState: Any
  /**
   * Holds the Rect in branch 1 and the ListHeaderState in branch 2.
   */
  private val bounds: Any
  private val payload: Any?

  constructor(
    bounds: Rect,
    state: MutableIntState,
    state1: State<*>,
    state2: State<*>,
    payload: GuideController,
  ) {
    branch = 1
    this.primaryState = state1
    this.secondaryState = state2
    this.sharedState = state
    this.payload = payload
    this.bounds = bounds
  }

  constructor(state1: MutableState<*>, properties: PanelConfig, state2: ListHeaderState,
      state3: MutableState<*>, payload: PictureResultViewModel) {
    branch = 2
    this.primaryState = state1
    this.sharedState = properties
    this.bounds = state2
    this.secondaryState = state3
    this.payload = payload
  }

  override fun invoke(p1: Any?) {
    when (branch) {
      1 -> {
        val scope = p1 as LazyGridScope
        val detailItemsState = primaryState
        // The cell count is the size of the list in the first state when invoke runs; a value that
        // is not a List throws ClassCastException.
        val itemCount = (detailItemsState.value as List<*>).size
        val progressRatiosState = secondaryState
        // The second state is passed to LibraryGridItem before the first, so the argument order
        // here differs from the constructor's.
        val itemContent = LibraryGridItem(
            bounds as Rect,
            sharedState as MutableIntState,
            progressRatiosState,
            detailItemsState,
            payload as GuideController,
        )
        LazyGridScope.items(
            scope,
            itemCount,
            null,
            ComposableLambdaImpl(609383876, itemContent, true),
            14,
        )
      }
      2 -> {
        val listHeaderState = p1 as RewardUiState
        // A null payload gives a start timestamp of 0L, so an empty first state still launches
        // PictureResultAction(0L, ...).
        val eventPayload = (primaryState as MutableState<*>).value as EventPayload?
        val startTimestamp = eventPayload?.startTimestamp ?: 0L
        val viewModel = payload as PictureResultViewModel
        val headerState = bounds as ListHeaderState
        val resultDrawableState = secondaryState as MutableState<*>
        val coroutineParams = PictureResultAction(startTimestamp, headerState, listHeaderState, resultDrawableState,
            viewModel, null)
        Coroutines.launch(sharedState as PanelConfig, null, null, coroutineParams, 3)
      }
    }
  }
}
