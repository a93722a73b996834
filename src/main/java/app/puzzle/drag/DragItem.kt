/*
 * Holds one drag's entry, positions, result and target index; the no-argument constructor starts
 * with zero offsets, Normal state, intoIndex -1 and no animation.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset

import model.DragEntry

data class DragItem(
    val item: DragEntry,
    val startOffset: Offset,
    var touchPosition: Offset,
    var distTouchOffset: Offset,
    var state: DragResult,
    val dragPadding: Offset,
    var intoIndex: Int,
    var isAnimating: Boolean
) {
    constructor() : this(
        DragEntry(),
        Offset.Zero,
        Offset.Zero,
        Offset.Zero,
        DragResult.Normal,
        Offset.Zero,
        -1,
        false
    )
}
