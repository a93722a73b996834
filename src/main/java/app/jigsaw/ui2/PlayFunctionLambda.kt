/*
 * Holds the bodies of several Compose callbacks behind one function type. Each body casts its
 * captured values back from first, second and third. Id 0 places puzzle pieces, 1 fills a lazy
 * grid, 2 handles one drag event, 3 builds a new UiState, 4 appends a full-span grid item, 5
 * creates a GridController, and any other id places carousel items. The secondary constructors fix
 * the id and the slot order for 0, 1 and 3, while the other ids use the primary constructor. Its
 * slots must hold the types the matching branch casts to.
 */
package app.jigsaw.ui2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.puzzle.drag.BoardState
import carousel.CarouselState
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CategoryBean
import com.renleria.puzzle.game.core.PieceItem
import grid.FullSpanItem
import grid.GridController
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import spans.SpanLambda
import SYTEDOR.SplashStyle
import uistate.UiContent
import uistate.UiState

// Several lambda bodies share this class; [id] selects the one that runs.
class PlayFunctionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int
) : (Any?) -> Any? {

    /**
     * Keeps the list, the board state and the measurables in argument order for the
     * piece-placement branch.
     */
    constructor(
        list: PersistentList<PieceItem>,
        playState: BoardState,
        layout: List<Measurable>,
        l: Long
    ) : this(list, playState, layout, id = 0)

    /**
     * Reorders the arguments so first is the click callback, second the style and third the item
     * list, which is how branch 1 reads them.
     */
    constructor(items: List<*>, onItemClick: Function1<*, *>, palette: SplashStyle) :
        this(onItemClick, palette, items, 1)

    /**
     * Swaps the two lists: list lands in third and branch 3 reads it as banners, while otherList
     * lands in second and is read as categories.
     */
    constructor(contentRef: Ref.ObjectRef<*>, list: List<*>, otherList: List<*>) :
        this(contentRef, otherList, list, 3)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? = when (id) {
        0 -> {
            val scope = arg as Placeable.PlacementScope
            val list = first as PersistentList<PieceItem>
            val playState = second as BoardState
            val layout = third as List<Measurable>
            // Pairs each piece with the measurable at the same index, so layout needs at least as
            // many entries as list.
            list.forEachIndexed { index, model ->
                model.updateScale(playState.scale)
                val baseX = model.sLeft
                val baseY = model.sTop
                val finalX: Int
                val finalY: Int
                val stateOffset = model.stateOffset
                // A present stateOffset takes priority over sOffsetX and sOffsetY. For example,
                // sLeft 10, sTop 10 and a stateOffset of (5, -3) place the piece at (15, 7).
                if (stateOffset != null) {
                    finalX = baseX + stateOffset.value.x
                    finalY = baseY + stateOffset.value.y
                } else {
                    finalX = baseX + model.sOffsetX
                    finalY = baseY + model.sOffsetY
                }

                // Equal minimum and maximum force each piece to measure at exactly sWidth by
                // sHeight, after updateScale has applied the board scale.
                val square = Constraints(
                    model.sWidth, model.sWidth,
                    model.sHeight, model.sHeight
                )
                val pieceLayout = layout[index].measure(square)
                // place, unlike placeRelative, does not mirror the position in right-to-left
                // layouts.
                with(scope) { pieceLayout.place(finalX, finalY) }
            }
            Unit
        }

        1 -> {
            val scope = arg as LazyGridScope
            val items = third as List<*>
            val onItemClick = first as Function1<*, *>
            val palette = second as SplashStyle
            val size = items.size
            // The second argument is the key lambda of LazyGridScope.items, giving one key per
            // index.
            scope.items(size, ItemFieldSelector(items, 0) as (Int) -> Any) { index ->
                GridItem(items, onItemClick, palette, index)
            }
            Unit
        }

        2 -> {
            val change = arg as PointerInputChange
            val downChange = first as Ref.ObjectRef<PointerInputChange?>
            val onDrag = second as (PointerInputChange, Offset) -> Unit
            val significant = third as State<Boolean>
            // Records the latest change in the shared ref before the callback runs, so code
            // holding the ref sees this event.
            downChange.element = change
            // positionChange is the movement since the previous event, so onDrag receives a delta
            // rather than an absolute position.
            val offset = change.positionChange()
            onDrag(change, offset)
            // Unless significant reads true, the event is left unconsumed and stays visible to
            // other pointer handlers.
            if (significant.value) change.consume()
            Unit
        }

        3 -> {
            val uiState = arg as UiState
            // The content is read from the ref when the lambda runs, not when it was built.
            val content = (first as Ref.ObjectRef<*>).element as UiContent
            uiState.copy(content, third as List<BannerBean>, second as List<CategoryBean>)
        }

        4 -> {
            val scope = arg as LazyGridScope
            (first as LazyGridScope.() -> Unit).invoke(scope)
            val paddingValues = second as PaddingValues
            val controller = third as GridController
            scope.item(span = SpanLambda(2)) {
                FullSpanItem(paddingValues, controller)
            }
            Unit
        }

        5 -> {
            val list = arg as List<*>
            val controller = GridController(
                first as CoroutineScope,
                second as LazyGridState,
                third as (Any?) -> Unit
            )
            // Preselects the first element; an empty list throws IndexOutOfBoundsException.
            controller.selectedItem.value = list[0]
            controller
        }

        else -> {
            val scope = arg as Placeable.PlacementScope
            val carouselState = first as CarouselState
            val offset = carouselState.scrollOffset.value.roundToInt()
            for (pair in second as ArrayList<Pair<Int, Placeable>>) {
                val index = pair.first
                val placeable = pair.second
                // Items sit at fixed steps along the scroll axis: itemSize 200, index 2 and offset
                // -150 give position 250.
                val position = carouselState.itemSize() * index + offset
                // The cross-axis coordinate stays at 0 in both orientations.
                if (third as Orientation == Orientation.Horizontal) {
                    with(scope) { placeable.placeRelative(position, 0) }
                } else {
                    with(scope) { placeable.placeRelative(0, position) }
                }
            }
            Unit
        }
    }
}
