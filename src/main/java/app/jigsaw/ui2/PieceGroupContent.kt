/*
 * Builds the board screen inside a box: an optional skin background fills the box, then a
 * full-size column holds the piece grid on top and the piece tray below. Item size, item spacing
 * and cell border width are turned into whole pixel values by scaling them with ScreenScale.factor
 * and truncating. The grid, its cells and the tray all share the same board state, and only the
 * cell content receives the piece list, drag state, callbacks, scroll offset and click handler.
 */
package app.jigsaw.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import callback.PieceCallbacks
import config.GridConfig
import display.ScreenScale
import app.puzzle.drag.BoardState
import grid.PieceGrid
import image.ResImage
import res.R
import skin.BoardSkin

@Composable
fun BoxScope.PieceGroupContent(
    skin: BoardSkin,
    boardState: BoardState,
    gridConfig: GridConfig,
    itemSize: Float,
    visibleCount: State<Int>,
    itemSpacing: Float,
    trayState: State<*>,
    trayPieces: SnapshotStateList<*>,
    pieces: SnapshotStateList<*>,
    dragState: MutableState<*>,
    callbacks: PieceCallbacks,
    scrollOffset: MutableFloatState,
    onClick: () -> Unit,
) {
    // Skin background behind the board, when the skin has one.
    val background = skin.background
    // A resource id of 0 counts as no background, so nothing is drawn behind the board.
    if (background.resId != 0) {
        ResImage(background.resId, SizeKt.FillWholeMaxSize, ContentScale.Crop)
    }

    // The 1 dp value is scaled and then truncated. For example, a factor of 2.5 gives 2.5, which
    // becomes a 2-pixel border.
    val borderWidth = (dimensionResource(R.dimen.dp_1).value * ScreenScale.factor).toInt().toFloat()

    Column(
        modifier = SizeKt.FillWholeMaxSize,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PieceGrid(
            ColumnScope.i1lLLiILI(SizeKt.height(SizeKt.FillWholeMaxWidth, 0)),
            boardState,
            gridConfig.columns,
            gridConfig.horizontalPadding,
            gridConfig.verticalPadding,
            gridConfig.rows,
            gridConfig.spacing,
            (itemSize * ScreenScale.factor).toInt(),
            visibleCount.value,
            (itemSpacing * ScreenScale.factor).toInt(),
            PieceGridCell(boardState, skin, borderWidth, pieces, dragState, callbacks, scrollOffset, onClick),
        )
        // Emitted after the grid, so the tray appears below it in the column.
        PieceTray(boardState, trayState, gridConfig.trayHeight, gridConfig.trayPadding, trayPieces)
    }
}
