/*
 * Handles touch gestures for a zoomable, pannable layer of jigsaw pieces and the drops that land
 * on it. A gesture either grabs the piece under the pointer, which onDragDelta hands to playState,
 * or pans and zooms the layer through scale and the velocity offset. The scale and velocity offset
 * are pushed back to playState on every updateBounds call. settle pulls the layer back inside its
 * container once a gesture ends, either at once or through an animation that cancelFling can stop.
 * onDrop adds a piece to the pieces list and then does one of three things: eases it back inside
 * the layer, snaps it to its place, or merges it with nearby free pieces.
 */
package app.puzzle.drag

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.renleria.puzzle.game.core.PieceItem
import app.jigsaw.DragState
import app.ui.action.BringTopZOrder
import app.ui.action.DragStart
import app.ui.action.PieceTouched
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.hypot

class PieceDragHandler(
    playState: BoardState,
    scale: Float,
    velocity: Float,
    val snapRadius: Float,
    val dropInMagnetRadius: Float,
) :
    PieceMotion(playState, PieceSource.Content, scale, velocity) {

    /**
     * Extra room above the layer's top edge, in unscaled units; onDrop multiplies it by scale and
     * uses it to loosen the upper limit for dropped pieces.
     */
    var extraSpace: Float = 0f
    /**
     * Kept in z-order: the last entry is treated as the topmost piece, so hit tests scan from
     * lastIndex down to 0.
     */
    val pieces: ArrayList<AdWrapper> = ArrayList()

    /**
     * The item is ignored; every piece in this layer shares the handler's own scale times the
     * board scale.
     */
    public override fun scaleFor(pieceItem: PieceItem): Float {
        return scale * playState.scale
    }

    /** Wraps the item, adds it to this layer's pieces and places it at the item's position and size. */
    fun addPiece(pieceItem: PieceItem): AdWrapper {
        pieceItem.enableStateOffset()
        val added = AdWrapper(
            playState,
            pieceItem,
            snapRadius,
            dropInMagnetRadius,
            maxScale,
        )
        pieceItem.updateScale(playState.scale)
        pieces.add(added)
        // The parent is set before resetLayout, so the wrapper's layout can read this layer's
        // offset and scale.
        added.parent = this
        added.resetLayout(
            IntSize(
                pieceItem.getWidth(),
                pieceItem.getHeight()
            ),
            Offset(
                pieceItem.getLeft().toFloat(),
                pieceItem.getTop().toFloat()
            )
        )
        return added
    }

    /**
     * Set by onDragDelta and cleared by onPress; while it is non-null, resolveDragState forwards
     * movement to playState instead of panning the layer.
     */
    var draggedItem: AdWrapper? = null

    override fun onDragDelta(coroutineScope: CoroutineScope, position: Offset) {
        cancelFling()

        // A hit on a placeholder returns early and leaves draggedItem unchanged; a miss sets it to
        // null, so the next moves pan the layer.
        val pieceWrapper = findPieceAt(position)
        if (pieceWrapper != null && pieceWrapper.item.isPlaceHolder()) {
            return
        }
        draggedItem = pieceWrapper
        if (pieceWrapper != null) {
            val indexAt = pieces.indexOf(pieceWrapper)
            val parent = parent
            val offset = if (parent != null) parent.offset else Offset.Zero
            val startX = offset.x + pieceWrapper.bounds.left
            val startY = offset.y + pieceWrapper.bounds.top
            val startOffset = Offset(startX, startY)
            // Ratio of the piece's on-screen width to its source width, times its own scale; for
            // example, width 120, source width 60 and scale 1 give 2.
            val pieceScale = (pieceWrapper.bounds.right - pieceWrapper.bounds.left) / pieceWrapper.item.getSWidth() * pieceWrapper.scale
            playState.onDragStart(
                source,
                pieceWrapper.item,
                indexAt,
                startOffset,
                pieceScale,
            )
            playState.post(DragStart(pieceWrapper.item, true))
        }
    }

    /**
     * Assigned on every frame of the settle animation, so a new gesture can stop the snap-back
     * halfway.
     */
    var flingScope: AnimationScope<*, *>? = null
    fun cancelFling() {
        flingScope?.takeIf { it.isRunning }?.cancelAnimation()
        flingScope = null
    }

    // Back to no pan and scale 1
    fun reset() {
        // Here velocity is the layer's pan offset, so setting it to zero removes any pan.
        velocity = Offset.Zero
        scale = 1f
        updateBounds()
    }

    override fun onDragFling(coroutineScope: CoroutineScope, position: Offset) {
        val piece = findPieceAt(position)
        if (piece != null) {
            val source = source
            val item = piece.item
            // Pieces count as touched only for the Content or Container sources; other sources
            // post nothing.
            if (source == PieceSource.Content || source == PieceSource.Container) {
                playState.post(PieceTouched(item))
            }
        }
    }

    override fun onDragMove(coroutineScope: CoroutineScope, position: Offset, startPosition: Offset, zoom: Float) {
        cancelFling()
        val oldScale = scale
        // Clamped to the allowed range; zoom 1.5 on an old scale of 2 with a maxScale of 2.5 gives
        // 2.5, not 3.
        scale = (zoom * oldScale).coerceIn(initialScale, maxScale)

        // Zoom around the pointer position and apply the pan, both in unscaled units
        val pivot = position - offset
        // Keeps the point under the pointer fixed while zooming. With velocity 0, pivot (100,100),
        // old scale 1, new scale 2 and startPosition zero, the new velocity is (100,100) − (50,50)
        // = (50,50).
        velocity = (velocity + pivot / oldScale) - (pivot / scale + startPosition / oldScale)
        updateBounds()
    }

    fun findPieceAt(targetPoint: Offset): AdWrapper? {
        var foundPiece: AdWrapper? = null
        // Strict hit test first, from the topmost piece down
        for (index in pieces.lastIndex downTo 0) {
            val piece = pieces[index]
            if (piece.item.canDrag()) {
                // Bounds are refreshed before each test, so a pan or zoom that has not yet been
                // laid out still hits the right piece.
                piece.updateBounds()
                val strength = piece.hitTest(targetPoint, -1f, true)
                if (strength >= 0f) {
                    foundPiece = piece
                    break
                }
            }
        }

        if (foundPiece == null) {
            // Otherwise the loose hit test, given the best strength found so far
            var bestStrength = -1f
            for (index in pieces.lastIndex downTo 0) {
                val piece = pieces[index]
                if (piece.item.canDrag()) {
                    piece.updateBounds()
                    // The best strength so far is passed in, and every non-negative result
                    // replaces the choice. The last matching piece in the top-down scan wins this
                    // pass.
                    val looseStrength = piece.hitTest(targetPoint, bestStrength, false)
                    if (looseStrength >= 0f) {
                        foundPiece = piece
                        bestStrength = looseStrength
                    }
                }
            }
        }
        return foundPiece
    }

    fun getScaledOffsetY(): Float {
        return offset.y * scale
    }

    override fun resolveDragState(
        coroutineScope: CoroutineScope,
        startOffset: Offset,
        targetOffset: Offset,
    ): DragResult {
        cancelFling()

        // A piece is being dragged: the start point is moved into the parent's coordinates and
        // playState decides the outcome.
        draggedItem?.let { dragged ->
            val result = playState.resolveDragState(
                dragged.item,
                source,
                (parent?.offset ?: Offset.Zero) + startOffset,
                targetOffset,
            )
            return result
        }

        var overFlowX = targetOffset.x
        var overFlowY = targetOffset.y
        // Dragging upward (negative y) is blocked once the content is past its start; dragging
        // downward is blocked once it is past its end. A blocked axis moves by zero.
        var isOverFlow = if (targetOffset.y < 0f) isPastStart() else isPastEnd()
        if (isOverFlow) {
            overFlowY = 0F
        }
        if (targetOffset.x < 0f) {
            // Leftward moves stop once the right edge is at or inside the container's right limit.
            // Rightward moves stop once the left edge has reached the scaled left inset.
            if (bounds.right <= (parent?.pieceSize ?: pieceSize).width - offset.x * scale) {
                isOverFlow = true
                overFlowX = 0f
            }
        } else if (bounds.left >= offset.x * scale) {
            isOverFlow = true
            overFlowX = 0f
        }

        // Only blocked axes are zeroed. For example, targetOffset (−20,10) at scale 2 with nothing
        // blocked shifts velocity by (10,−5).
        velocity = velocity -
            if (isOverFlow) Offset(overFlowX, overFlowY) / scale else targetOffset / scale
        updateBounds()
        // Called with keepInBounds false, so any needed clamp is applied at once, without
        // animation.
        settle(coroutineScope, false)

        return DragResult.DragInside
    }

    fun getEdgeMargin(): Float {
        // Space below the layer inside the container, scaled: container height minus the top inset
        // minus this layer's height.
        return ((parent?.pieceSize ?: pieceSize).height - offset.y - pieceSize.height) * scale
    }

    fun isPastEnd(): Boolean {
        val offsetY = getScaledOffsetY()
        // viewportHeight is the bottom of the visible band. endBoundary is the band's height
        // between the scaled top inset and that bottom.
        val viewportHeight = (parent?.pieceSize ?: pieceSize).height - getEdgeMargin()
        val endBoundary = (parent?.pieceSize ?: pieceSize).height - getEdgeMargin() - getScaledOffsetY()
        val top = bounds.top
        val bottom = bounds.bottom
        // Content taller than the band is past its end when its bottom has risen above the band's
        // bottom. Shorter content is past its end when it sits below the top inset and pokes out
        // at the bottom.
        return if (bottom - top > endBoundary) {
            bottom < viewportHeight
        } else top > offsetY && bottom > viewportHeight
    }

    fun isPastStart(): Boolean {
        val offsetY = getScaledOffsetY()
        val viewportHeight = (parent?.pieceSize ?: pieceSize).height - getEdgeMargin()
        val endBoundary = (parent?.pieceSize ?: pieceSize).height - getEdgeMargin() - getScaledOffsetY()
        val top = bounds.top
        val bottom = bounds.bottom
        // The mirror of isPastEnd: taller content shows a gap at the top, and shorter content
        // pokes out above the top inset.
        return if (bottom - top > endBoundary) {
            top > offsetY
        } else bottom < viewportHeight && top < offsetY
    }

    override fun updateBounds() {
        super.updateBounds()
        // Every change of pan or zoom is mirrored to playState, so anything that reads boardScale
        // and boardOffset sees the same view.
        playState.boardScale = scale
        playState.boardOffset = Offset(velocity.x, velocity.y)
    }

    fun settle(scope: CoroutineScope, keepInBounds: Boolean) {
        cancelFling()
        val l = bounds.left
        val t = bounds.top
        var x = offset.x * scale
        val boundsRight = (parent?.pieceSize ?: pieceSize).width - offset.x * scale
        var y = getScaledOffsetY()
        val boundsBottom = (parent?.pieceSize ?: pieceSize).height - getEdgeMargin()
        // x and y end up as the target top-left corner in scaled screen units. When the content is
        // past its start, y stays at the scaled top inset.
        var needsSnapBack = true
        val horizontalSnap: Boolean
        // A gap on the left pins the left edge to the inset. A gap on the right aligns the right
        // edge to the container limit. Otherwise the layer stays put horizontally.
        if (bounds.left > x) {
            horizontalSnap = true
        } else if (bounds.right < boundsRight) {
            x = boundsRight - (bounds.right - bounds.left)
            horizontalSnap = true
        } else {
            x = l
            horizontalSnap = false
        }
        if (!isPastStart()) {
            if (isPastEnd()) {
                y = boundsBottom - (bounds.bottom - bounds.top)
            } else {
                // If no vertical correction is needed, the snap-back happens only when a
                // horizontal correction was made.
                needsSnapBack = horizontalSnap
                y = t
            }
        }
        // The animation runs only when keepInBounds is set; every other case, including a
        // snap-back with keepInBounds false, takes the immediate branch below.
        if (needsSnapBack && keepInBounds) {
            val animationState = AnimationState(initialValue = 0f)
            val offsetXDelta = x - l
            val offsetYDelta = y - t
            var currentX = 0f
            var currentY = 0f
            scope.launch {
                animationState.animateTo(1f) {
                    flingScope = this
                    currentX = l + offsetXDelta * value
                    currentY = t + offsetYDelta * value
                    // The interpolated corner is turned back into the pan offset; for offset.x 0,
                    // scale 2 and a corner at −100, velocity.x becomes 50.
                    this@PieceDragHandler.velocity = Offset(
                        (offset.x - currentX) / scale,
                        (offset.y - currentY) / scale,
                    )
                    updateBounds()
                }
            }
        } else {
            velocity = Offset(
                (offset.x - x) / scale,
                (offset.y - y) / scale,
            )
            updateBounds()
        }
    }

    override fun hitTest(targetPoint: Offset, pointerPoint: Offset): Boolean {
        // The parent's hit test takes precedence whenever this layer has one.
        return parent?.hitTest(targetPoint, pointerPoint) ?: super.hitTest(
            targetPoint,
            pointerPoint
        )
    }

    override fun onDragEnd(coroutineScope: CoroutineScope) {
        settle(coroutineScope, true)
    }

    override fun onDragStart(coroutineScope: CoroutineScope) {
        cancelFling()
    }

    override fun onDrop(
        coroutineScope: CoroutineScope,
        dropItem: PieceItem,
        position: Offset,
        dropOffset: Offset,
        pointerId: Int,
    ) {
        // The dropped item is reset to a resting, unscaled-for-drag state before it is wrapped and
        // added to pieces.
        dropItem.updatePlace(2)
        dropItem.updateDragState(DragState.Normal)
        dropItem.updateScale(playState.scale)
        val droppedWrapper = addPiece(dropItem)
        // The drop offset arrives in parent coordinates and is moved into this layer's
        // coordinates.
        droppedWrapper.moveTo(dropOffset - (parent?.offset ?: Offset.Zero))
        val minX = bounds.left - offset.x * scale
        val boundsRight = bounds.right
        val maxX = offset.x * scale + boundsRight
        val minY = bounds.top - (getScaledOffsetY() - extraSpace * scale)
        val maxY = getEdgeMargin() + bounds.bottom
        val startX = droppedWrapper.bounds.left
        val startY = droppedWrapper.bounds.top
        var endX2 = startX
        var endY2 = startY
        var needPending = false

        // Keep the dropped piece inside this layer's bounds
        val scaleFactor = droppedWrapper.parent?.scale ?: 1f
        val droppedItem = droppedWrapper.item
        // These limits require at least the piece's side extents to stay within the layer. A piece
        // whose right edge falls left of minRight is moved right until it reaches minRight.
        val minRight = droppedItem.getRightItemWidth() * scaleFactor + minX
        val maxLeft = maxX - droppedItem.getLeftItemWidth() * scaleFactor
        val minBottom = droppedItem.getBottomItemHeight() * scaleFactor + minY
        val maxTop = maxY - droppedItem.getTopItemHeight() * scaleFactor
        if (droppedWrapper.bounds.right < minRight) {
            endX2 = minRight - (droppedWrapper.bounds.right - droppedWrapper.bounds.left)
            needPending = true
        } else if (droppedWrapper.bounds.left > maxLeft) {
            endX2 = maxLeft
            needPending = true
        }
        if (droppedWrapper.bounds.bottom < minBottom) {
            endY2 = minBottom - (droppedWrapper.bounds.bottom - droppedWrapper.bounds.top)
            needPending = true
        } else if (droppedWrapper.bounds.top > maxTop) {
            endY2 = maxTop
            needPending = true
        }

        // The inProcessing flag keeps the item out of the join search below while it animates. The
        // drop then ends here, with no snap or merge attempted.
        if (needPending) {
            droppedItem.inProcessing = true
            coroutineScope.launch(Dispatchers.Main) {
                droppedWrapper.animateSettle(
                    startX,
                    endX2 - startX,
                    startY,
                    endY2 - startY,
                )
            }
        }
        if (needPending) {
            return
        }

        // Snap into place when close enough to the target and a border piece or next to a joined piece
        val scaleFactor2 = droppedWrapper.parent?.scale ?: 1f
        val offsetX = droppedItem.getOffsetX() * scaleFactor2
        val offsetY = droppedItem.getOffsetY() * scaleFactor2
        val snapDistance = dropInMagnetRadius

        // Snapping needs both axis offsets within dropInMagnetRadius, scaled by the parent's
        // scale. The piece must also be a border piece or have a join neighbour that is already
        // placed.
        if (abs(offsetX) <= snapDistance && abs(offsetY) <= snapDistance &&
            (droppedItem.isBorder() || droppedItem.getJoinIndexList().any { droppedWrapper.findPlacedPiece(it) != null })
        ) {
            // The unscaled offsets are passed to snapIntoPlace, not the scaled ones used in the
            // distance check.
            val placeOffsetX = droppedItem.getOffsetX()
            val placeOffsetY = droppedItem.getOffsetY()
            droppedItem.inProcessing = true
            coroutineScope.launch(Dispatchers.Main) {
                droppedWrapper.snapIntoPlace(coroutineScope, placeOffsetX, placeOffsetY)
            }
            return
        }

        // Otherwise look for free pieces close enough to join
        val candidates = ArrayList<AdWrapper>()
        for (otherWrapper in pieces) {
            val otherItem = otherWrapper.item
            // A candidate must be idle, unplaced, ungrouped, a different piece and joinable. That
            // rules out the dropped piece itself even though it is already in pieces.
            if (!otherItem.inProcessing && !otherItem.isPlaced() && otherItem.getParent() == null &&
                droppedItem.getIndex() != otherItem.getIndex() && otherItem.checkJoin(droppedItem)
            ) {
                val distance = hypot(
                    otherItem.getOffsetX().toFloat() - droppedItem.getOffsetX(),
                    otherItem.getOffsetY().toFloat() - droppedItem.getOffsetY()
                )
                val pieceSizePx = otherWrapper.playState.pieceSizePx
                // The join radius is 35% of the piece size; for example, 200 px gives 70. The
                // magnet radius is used when the size is not yet known.
                val magnetRadius = if (pieceSizePx > 0) pieceSizePx * 0.35f else dropInMagnetRadius
                if (distance < magnetRadius) {
                    candidates.add(otherWrapper)
                }
            }
        }
        if (candidates.isNotEmpty()) {
            droppedItem.inProcessing = true
            val placeholderList = candidates.map { it.item }
            placeholderList.forEach {
                it.inProcessing = true
            }
            val bringtoTopAction = BringTopZOrder(ArrayList(placeholderList))
            playState.post(
                bringtoTopAction
            )
            // With one candidate, the dropped piece moves to that candidate. With several, they
            // all move to the dropped piece.
            var targetPiece = candidates[0]
            if (candidates.size > 1) {
                targetPiece = droppedWrapper
            }
            if (targetPiece != droppedWrapper) {
                // The target stays still, so it is swapped out of the move list and the dropped
                // piece takes its place.
                candidates.remove(targetPiece)
                candidates.add(droppedWrapper)
            }
            // Each moving piece gets a layout step toward the target item's offset.
            val pendingPlaceBurstActions = candidates.map { otherWrapper ->
                TapInLayout(
                    otherWrapper,
                    targetPiece.item.getOffsetX(),
                    targetPiece.item.getOffsetY()
                )
            }
            coroutineScope.launch {
                animateMerge(this@PieceDragHandler, coroutineScope, candidates, targetPiece, pendingPlaceBurstActions)
            }
        }
    }

    override fun onPress(coroutineScope: CoroutineScope, position: Offset) {
        val dragged = draggedItem
        if (dragged != null) {
            // A press ends any active piece drag in playState before the layer is settled with
            // animation.
            playState.endDrag(source, dragged.item)
        }
        draggedItem = null
        settle(coroutineScope, true)
    }
}
