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
 * constructor stored. The field names fit only the visibility branch (0).
 */
class DetailVisibilityLambda : (Any?) -> Unit {
  private val branch: Int
  private val primaryState: State<*>
  private val secondaryState: State<*>
  private val sharedState: Any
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

  constructor(state: MutableState<*>, bounds: Rect, state1: MutableState<*>, payload:
      JigsawDetail, state2: MutableState<*>) {
    branch = 0
    this.primaryState = state
    this.bounds = bounds
    this.secondaryState = state1
    this.payload = payload
    this.sharedState = state2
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
        val itemCount = (detailItemsState.value as List<*>).size
        val progressRatiosState = secondaryState
        val itemContent = LibraryGridItem(
            bounds as Rect,
            sharedState as MutableIntState,
            progressRatiosState,
            detailItemsState,
            payload as GuideController,
        )
        // Creates one grid item per element of the list held in primaryState when this runs.
        LazyGridScope.iilLiILi(
            scope,
            itemCount,
            null,
            ComposableLambdaImpl(609383876, itemContent, true),
            14,
        )
      }
      2 -> {
        val listHeaderState = p1 as RewardUiState
        val eventPayload = (primaryState as MutableState<*>).value as EventPayload?
        val startTimestamp = eventPayload?.startTimestamp ?: 0L
        val viewModel = payload as PictureResultViewModel
        val headerState = bounds as ListHeaderState
        val resultDrawableState = secondaryState as MutableState<*>
        val coroutineParams = PictureResultAction(startTimestamp, headerState, listHeaderState, resultDrawableState,
            viewModel, null)
        Coroutines.launch(sharedState as PanelConfig, null, null, coroutineParams, 3)
      }
      else -> {
        val visibleState = primaryState as MutableState<Boolean>
        val rect = bounds as Rect
        val trackedState = secondaryState as MutableState<Boolean>
        val loadedState = sharedState as MutableState<*>
        val offset = p1 as LayoutCoordinates
        // The casts above sit inside the try, so a type mismatch here also ends silently.
        try {
          val wasInValidRange = visibleState.value
          val offsetInt = IntOffsetKt.i1iL1ILlll1lL(offset.II1LlI1i(0L))
          val boundsSize = offset.i1lLLiILI()
          // The size packs width into the upper 32 bits and height into the lower 32, so
          // 0x0000006400000096 gives width 100 and height 150. The offset packs left and top the
          // same way.
          val width = (boundsSize shr 32).toInt()
          val height = (4294967295L and boundsSize).toInt()
          // Counts as visible when the upper or the lower three quarters lie inside the bounds
          val isInValidRange = if (width <= 0 || height <= 0) {
            false
          } else {
            val left = (offsetInt shr 32).toInt()
            val top = (4294967295L and offsetInt).toInt()
            val right = left + width
            val bottom = top + height
            // With top 0 and height 200, the two checks cover rows 0..150 and 50..200, so either
            // outer quarter may be clipped.
            val portionHeight = height * 3 / 4
            rect.contains(left, top, right, top + portionHeight) ||
                rect.contains(left, top + height / 4, right, bottom)
          }
          visibleState.value = isInValidRange
          
          // Only a change in visibility goes further; repeated calls with the same result do
          // nothing.
          if (wasInValidRange == visibleState.value) {
            return
          }
          
          val isTracked = trackedState.value
          val detail = payload as JigsawDetail
          // trackLibraryDetail runs at most once per instance, on the first visibility change.
          if (!isTracked) {
            trackedState.value = true
            DetailCache.trackLibraryDetail(detail)
          }
          
          when {
            !visibleState.value -> DetailCache.cancelPendingLoad(detail)
            loadedState.value as Boolean -> {
              DetailCache.scheduleLoad(detail)
              DetailCache.onLibraryDetailUnloaded(detail)
            }
          }
        } catch (exception: Exception) {
          // Failures while tracking visibility are ignored
        }
      }
    }
  }
}
